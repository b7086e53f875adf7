package com.torvoro.android.ui.settings.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context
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
     * This reads Preferences.bluetoothPreference on each access instead of keeping a copy.
     */
    val preference: Preferences.BluetoothPreference
        get() = Companion.preference

    fun showChooseDevicesDialog(previous: Set<String>, result: (Set<String>) -> Unit) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        // When Bluetooth is off or nothing is bonded, only a snackbar is posted and `result` is
        // never called, so the stored selection stays unchanged.
        if (!bluetoothAdapter.isEnabled) {
            postEvent(SnackbarEvent(DialogMessageBuilder.bluetoothOffMessage))
            return
        }

        val bondedDevices = bluetoothAdapter.bondedDevices

        if (bondedDevices.isEmpty()) {
            postEvent(SnackbarEvent(DialogMessageBuilder.noBondedDevicesMessage))
            return
        }

        val addresses = bondedDevices.mapIndexed { _, device ->  device.address}
        val names = bondedDevices.mapIndexed { _, device -> device.name }.toTypedArray()
        // Addresses and names come from the same set in the same order, so one index refers to the
        // same device in both lists and in the dialog's `which`. Previously saved addresses that
        // are no longer bonded are dropped. For example, previous {A, X} with bonded devices A and
        // B gives selected [true, false] and selection {A}.
        val selected = BooleanArray(names.size) { previous.contains(addresses[it]) }
        val selection =  HashSet<String>(0).apply {
            addresses.forEachIndexed { index, address ->
                if (selected[index]) add(address)
            }
        }

        postEvent(
            BluetoothSettingsFragment.Dialog { builder ->
                builder.apply {
                    setMultiChoiceItems(names, selected) { _, which, isChecked ->
                        if (isChecked) {
                            selection.add(addresses[which])
                        } else {
                            selection.remove(addresses[which])
                        }
                    }
                    // The result is delivered on every dismissal, not only on OK. Back or an
                    // outside tap also commits the current checkbox state.
                    setOnDismissListener { result(selection) }
                    // A null listener means OK just closes the dialog, and the dismiss listener
                    // does the saving.
                    setPositiveButton(R.string.button_ok, null)
                }
            }
        )
    }

    private suspend fun toggleEnableAction(m: AppViewModel, event: ActionEvent) {
        // The flag is set only when every requested permission is granted. A failed request is
        // logged and counts as denied. An empty result map passes, because `all` is true on an
        // empty map.
        runCatching {
            m.suspendingResult().apply {
                launcher.launch(event.permissionArray)
            }.response.await()
        }.map { it.all { entry -> entry.value } }.onFailure(Timber::d).getOrDefault(false).let { granted ->
            if (granted) {
                // A failure while setting the flag is logged and swallowed, so the caller never
                // sees it.
                runCatching {
                    isEnableAction = true
                }.onFailure(Timber::d)
            }
        }
    }

    private suspend fun toggleDisableAction(m: AppViewModel, event: ActionEvent) {
        runCatching {
            m.suspendingResult().apply {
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

    private suspend fun toggleConnectedEvent(m: AppViewModel, event: ActionEvent) {
        runCatching {
            m.suspendingResult().apply {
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

    private suspend fun toggleDisconnectedEvent(m: AppViewModel, event: ActionEvent) {
        runCatching {
            m.suspendingResult().apply {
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

    private suspend fun toggleEnabledEvent(m: AppViewModel, event: ActionEvent) {
        runCatching {
            m.suspendingResult().apply {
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

    private suspend fun toggleDisabledEvent(m: AppViewModel, event: ActionEvent) {
        runCatching {
            m.suspendingResult().apply {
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

    private class ConnectedEventSelectDevices(
        private val viewModel: BluetoothSettingsViewModel
    ) : (Set<String>) -> Unit {
        override fun invoke(newAddresses: Set<String>) {
            // Saving replaces the whole set. Notifying id 9 refreshes bindings that read it, and
            // refreshState re-sends the same id.
            Preferences.bluetoothPreference.connectedDevices = newAddresses
            viewModel.notifyPropertyChanged(viewModel, 9)
        }
    }

    private class DisconnectedEventSelectDevices(
        private val viewModel: BluetoothSettingsViewModel
    ) : (Set<String>) -> Unit {
        override fun invoke(newAddresses: Set<String>) {
            // This is the same pattern as the connected-devices callback, but it notifies id 19.
            Preferences.bluetoothPreference.disconnectedDevices = newAddresses
            viewModel.notifyPropertyChanged(viewModel, 19)
        }
    }

    /**
     * This re-sends the two ids the device-selection callbacks use, so bound views re-read the
     * device sets after a state refresh.
     */
    override suspend fun refreshState() {
        notifyPropertyChanged(this, 9)
        notifyPropertyChanged(this, 19)
    }

    companion object {
        private val preference: Preferences.BluetoothPreference
            get() = Preferences.bluetoothPreference
    }

    var isEnableAction by enforcing(
        preference.isBluetoothDisabled,
        intArrayOf(26),
        { preference.enableAction = it }
    ) { hasAllPermissions(context, emptyList()) }

    var isDisableAction by enforcing(
        preference.isBluetoothEnabled,
        intArrayOf(17),
        { preference.disableAction = it }
    ) { hasAllPermissions(context, emptyList()) }

    var isConnectedEvent by enforcing(
        preference.isLeScanEnabled,
        intArrayOf(10),
        { preference.connectedEvent = it }
    ) { hasAllPermissions(context, emptyList()) }

    var isDisconnectedEvent by enforcing(
        preference.isPairingRequired,
        intArrayOf(20),
        { preference.disconnectedEvent = it }
    ) { hasAllPermissions(context, emptyList()) }

    var isConnectedEventAllDevices by enforcing(
        preference.connectedEventAllDevices,
        intArrayOf(11),
        { preference.connectedEventAllDevices = it }
    ) { hasAllPermissions(context, emptyList()) }

    var isDisconnectedEventAllDevices by enforcing(
        preference.disconnectedEventAllDevices,
        intArrayOf(21),
        { preference.disconnectedEventAllDevices = it }
    ) { hasAllPermissions(context, emptyList()) }

    var isEnabledEvent by enforcing(
        preference.isDiscovering,
        intArrayOf(28),
        { preference.enabledEvent = it }
    ) { hasAllPermissions(context, emptyList()) }

    var isDisabledEvent by enforcing(
        preference.isAdvertisingEnabled,
        intArrayOf(18),
        { preference.disabledEvent = it }
    ) { hasAllPermissions(context, emptyList()) }

    /**
     * The constructor is private, so only the two instances below exist. Any other type throws
     * when invoked.
     */
    private class DialogMessageBuilder private constructor(
        private val type: Int
    ): (SnackbarEvent.Builder) -> Unit {
        override fun invoke(builder: SnackbarEvent.Builder) {
            when (type) {
                0 -> builder.setText(Text.Sequence("Bluetooth must be turned on to choose devices"))
                1 -> builder.setText(Text.Sequence("No bonded devices to choose from"))
                else -> throw NullPointerException()
            }
        }

        companion object {
            val bluetoothOffMessage = DialogMessageBuilder(0)
            val noBondedDevicesMessage = DialogMessageBuilder(1)
        }
    }
}
