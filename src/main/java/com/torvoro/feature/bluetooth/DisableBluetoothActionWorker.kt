package com.torvoro.feature.bluetooth

import android.bluetooth.BluetoothManager
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.SimpleEvent
import timber.log.Timber

/**
 * Worker for the "disable_bluetooth" action: switches the Bluetooth adapter off. Takes no options.
 */
class DisableBluetoothActionWorker : ActionWorker<Any>(Any::class.java) {

    override val actionType: String
        get() = "disable_bluetooth"

    // Read on every call, so a changed preference applies from the next check.
    override val isEnabled: Boolean
        get() = Preferences.BluetoothPreference.isBluetoothDisableAction

    @Suppress("DEPRECATION")
    override suspend fun perform(params: Params): Event {
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
            ?: throw IllegalStateException("Cannot get BluetoothAdapter, the adapter might not exist")

        // Only switches when needed; a repeated run just logs and changes nothing.
        if (adapter.isEnabled) {
            // Remembered so the adapter change that follows is known to come from this action.
            Preferences.BluetoothPreference.isBluetoothDisabledByAction = true
            adapter.disable()
        } else {
            Timber.i("Cannot disable Bluetooth, it is already disabled!")
        }

        return SimpleEvent(params.actionId, ActionEvent.Bluetooth.Action.Disable)
    }
}
