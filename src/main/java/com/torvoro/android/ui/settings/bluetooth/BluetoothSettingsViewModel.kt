/*
 * Backs the Bluetooth settings screen, where each boolean switch is a property delegated through
 * Helpers.id.enforcing. Each delegate gets the switch's current preference value, a binding id and
 * a setter that writes back to the shared Bluetooth preference. The toggle methods ask the
 * caller's permission request for an event's permissions, suspend until the response arrives, and
 * turn the matching switch on only when every entry is granted. showChooseDevicesDialog builds a
 * multi-choice list of bonded devices and passes the chosen addresses to a callback, such as the
 * two nested classes, which store them and refresh the device-count bindings.
 */
package com.torvoro.android.ui.settings.bluetooth

import com.torvoro.android.Helpers
import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.rallemex.teanity.util.Text
import com.rallemex.teanity.viewevent.SnackbarEvent
import timber.log.Timber

class BluetoothSettingsViewModel(
    private val context: Context
) : AppViewModel() {

    /**
     * Reads through the companion getter, so every access goes back to
     * Preferences.bluetoothPreference instead of holding a copy.
     */
    val preference: Preferences.BluetoothPreference
        get() = Companion.preference

    /**
     * Neither early return calls result, so a caller gets no callback when Bluetooth is off or
     * missing or nothing is bonded.
     */
    fun showChooseDevicesDialog(previous: Set<String>, result: (Set<String>) -> Unit) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            publish(SnackbarEvent(DialogMessageBuilder.bluetoothOffMessage))
            return
        }

        // Read once into a local so both lists below iterate the same set in the same order, which
        // keeps index i pointing at one device in each.
        val bondedDevices = bluetoothAdapter.bondedDevices

        if (bondedDevices.isEmpty()) {
            publish(SnackbarEvent(DialogMessageBuilder.noBondedDevicesMessage))
            return
        }

        val addresses = bondedDevices.mapIndexed { _, device ->  device.address}
        val names = bondedDevices.mapIndexed { _, device -> device.name }.toTypedArray()
        // Addresses in previous that are no longer bonded are dropped: previous {A, X} with bonded
        // devices A and B gives selected [true, false].
        val selected = BooleanArray(names.size) { previous.contains(addresses[it]) }
        // Seeded with the pre-checked addresses, so closing the dialog without changes hands back
        // the previous choice minus any unbonded devices.
        val selection =  HashSet<String>(0).apply {
            addresses.forEachIndexed { index, address ->
                if (selected[index]) add(address)
            }
        }

        publish(
            BluetoothSettingsFragment.Dialog { builder ->
                builder.apply {
                    // The dialog's which index is used directly on addresses, which is valid only
                    // because names and addresses share one order.
                    setMultiChoiceItems(names, selected) { _, which, isChecked ->
                        if (isChecked) {
                            selection.add(addresses[which])
                        } else {
                            selection.remove(addresses[which])
                        }
                    }
                    // Fires on every kind of dismissal, whether OK, back or an outside tap, with
                    // whatever is checked at that moment.
                    setOnDismissListener { result(selection) }
                    // The null listener only closes the dialog; the dismiss listener above then
                    // delivers the selection.
                    setPositiveButton(R.string.button_ok, null)
                }
            }
        )
    }

    /**
     * A failed launch or await is logged and counts as denied. An empty response counts as
     * granted, because all() is true on an empty map. {A=true, B=false} leaves the switch
     * untouched. This method only ever sets the switch to true.
     */
    suspend fun toggleEnableAction(model: AppViewModel, event: ActionEvent) {
        runCatching {
            model.permissionsRequest.apply {
                launcher.launch(event.permissionArray)
            }.response.await()
        }.map { it.all { entry -> entry.value } }.onFailure(Timber::d).getOrDefault(false).let { granted ->
            if (granted) {
                runCatching {
                    // Any exception from the delegated setter is logged and dropped here instead
                    // of reaching the caller.
                    isEnableAction = true
                }.onFailure(Timber::d)
            }
        }
    }

    /**
     * Same permission flow as toggleEnableAction, except that a full grant turns on
     * isDisableAction.
     */
    suspend fun toggleDisableAction(model: AppViewModel, event: ActionEvent) {
        runCatching {
            model.permissionsRequest.apply {
                launcher.launch(event.permissionArray)
            }.response.await()
        }.map { it.all { entry -> entry.value } }.onFailure(Timber::d).getOrDefault(false).let { granted ->
            if (granted) {
                runCatching {
                    isDisableAction = true
                }.onFailure(Timber::d)
            }
        }
    }

    /**
     * Same permission flow, except that a full grant turns on isConnectedEvent.
     */
    suspend fun toggleConnectedEvent(model: AppViewModel, event: ActionEvent) {
        runCatching {
            model.permissionsRequest.apply {
                launcher.launch(event.permissionArray)
            }.response.await()
        }.map { it.all { entry -> entry.value } }.onFailure(Timber::d).getOrDefault(false).let { granted ->
            if (granted) {
                runCatching {
                    isConnectedEvent = true
                }.onFailure(Timber::d)
            }
        }
    }

    /**
     * Same permission flow, except that a full grant turns on isDisconnectedEvent.
     */
    suspend fun toggleDisconnectedEvent(model: AppViewModel, event: ActionEvent) {
        runCatching {
            model.permissionsRequest.apply {
                launcher.launch(event.permissionArray)
            }.response.await()
        }.map { it.all { entry -> entry.value } }.onFailure(Timber::d).getOrDefault(false).let { granted ->
            if (granted) {
                runCatching {
                    isDisconnectedEvent = true
                }.onFailure(Timber::d)
            }
        }
    }

    /**
     * Same permission flow, except that a full grant turns on isEnabledEvent.
     */
    suspend fun toggleEnabledEvent(model: AppViewModel, event: ActionEvent) {
        runCatching {
            model.permissionsRequest.apply {
                launcher.launch(event.permissionArray)
            }.response.await()
        }.map { it.all { entry -> entry.value } }.onFailure(Timber::d).getOrDefault(false).let { granted ->
            if (granted) {
                runCatching {
                    isEnabledEvent = true
                }.onFailure(Timber::d)
            }
        }
    }

    /**
     * Same permission flow, except that a full grant turns on isDisabledEvent.
     */
    suspend fun toggleDisabledEvent(model: AppViewModel, event: ActionEvent) {
        runCatching {
            model.permissionsRequest.apply {
                launcher.launch(event.permissionArray)
            }.response.await()
        }.map { it.all { entry -> entry.value } }.onFailure(Timber::d).getOrDefault(false).let { granted ->
            if (granted) {
                runCatching {
                    isDisabledEvent = true
                }.onFailure(Timber::d)
            }
        }
    }

    /**
     * A function object that can be passed as the result callback of showChooseDevicesDialog. It
     * replaces the stored connected-event address set, then signals that the connected device
     * count changed.
     */
    class ConnectedEventSelectDevices(
        private val viewModel: BluetoothSettingsViewModel
    ) : (Set<String>) -> Unit {
        override fun invoke(newAddresses: Set<String>) {
            Preferences.bluetoothPreference.connectedEventSelectedDevices = newAddresses
            viewModel.notifyPropertyChanged(viewModel, BR.connectedDevicesCount)
        }
    }

    /**
     * Mirror of ConnectedEventSelectDevices for the disconnected-event address set and its count
     * binding.
     */
    class DisconnectedEventSelectDevices(
        private val viewModel: BluetoothSettingsViewModel
    ) : (Set<String>) -> Unit {
        override fun invoke(newAddresses: Set<String>) {
            Preferences.bluetoothPreference.disconnectedEventSelectedDevices = newAddresses
            viewModel.notifyPropertyChanged(viewModel, BR.disconnectedDevicesCount)
        }
    }

    /**
     * Re-raises only the two count notifications; the switch properties are not re-announced here.
     */
    override suspend fun refreshState() {
        notifyPropertyChanged(this, BR.connectedDevicesCount)
        notifyPropertyChanged(this, BR.disconnectedDevicesCount)
    }

    companion object {
        private val preference: Preferences.BluetoothPreference
            get() = Preferences.bluetoothPreference
    }

    /**
     * The initial value is taken from the preference when the view model is built. The last lambda
     * calls Helpers.id.hasPermissions with an empty list, the same as every other switch below.
     */
    var isEnableAction by Helpers.id.enforcing(this,
        preference.isBluetoothEnableAction,
        intArrayOf(BR.enableAction),
        { preference.isBluetoothEnableAction = it }
    ) { Helpers.id.hasPermissions(context, emptyList()) }

    var isDisableAction by Helpers.id.enforcing(this,
        preference.isBluetoothDisableAction,
        intArrayOf(BR.disableAction),
        { preference.isBluetoothDisableAction = it }
    ) { Helpers.id.hasPermissions(context, emptyList()) }

    var isConnectedEvent by Helpers.id.enforcing(this,
        preference.isConnectedEvent,
        intArrayOf(BR.connectedEvent),
        { preference.isConnectedEvent = it }
    ) { Helpers.id.hasPermissions(context, emptyList()) }

    var isDisconnectedEvent by Helpers.id.enforcing(this,
        preference.isDisconnectedEvent,
        intArrayOf(BR.disconnectedEvent),
        { preference.isDisconnectedEvent = it }
    ) { Helpers.id.hasPermissions(context, emptyList()) }

    var isConnectedEventAllDevices by Helpers.id.enforcing(this,
        preference.isConnectedEventAllDevices,
        intArrayOf(BR.connectedEventAllDevices),
        { preference.isConnectedEventAllDevices = it }
    ) { Helpers.id.hasPermissions(context, emptyList()) }

    var isDisconnectedEventAllDevices by Helpers.id.enforcing(this,
        preference.isDisconnectedEventAllDevices,
        intArrayOf(BR.disconnectedEventAllDevices),
        { preference.isDisconnectedEventAllDevices = it }
    ) { Helpers.id.hasPermissions(context, emptyList()) }

    var isEnabledEvent by Helpers.id.enforcing(this,
        preference.isBluetoothEnabledEvent,
        intArrayOf(BR.enabledEvent),
        { preference.isBluetoothEnabledEvent = it }
    ) { Helpers.id.hasPermissions(context, emptyList()) }

    var isDisabledEvent by Helpers.id.enforcing(this,
        preference.isBluetoothDisabledEvent,
        intArrayOf(BR.disabledEvent),
        { preference.isBluetoothDisabledEvent = it }
    ) { Helpers.id.hasPermissions(context, emptyList()) }

    /**
     * Snackbar text configurator chosen by type. The private constructor means that only the two
     * companion instances exist, so only types 0 and 1 reach invoke.
     */
    private class DialogMessageBuilder private constructor(
        private val type: Int
    ): (SnackbarEvent.Builder) -> Unit {
        override fun invoke(builder: SnackbarEvent.Builder) {
            when (type) {
                0 -> builder.text(Text.Sequence("Bluetooth must be turned on to choose devices"))
                1 -> builder.text(Text.Sequence("No bonded devices to choose from"))
                else -> throw NullPointerException()
            }
        }

        companion object {
            /**
             * Shared instances that showChooseDevicesDialog passes to SnackbarEvent for its two
             * early-exit cases.
             */
            val bluetoothOffMessage = DialogMessageBuilder(0)
            val noBondedDevicesMessage = DialogMessageBuilder(1)
        }
    }
}
