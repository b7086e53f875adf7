package com.torvoro.feature.bluetooth

import android.bluetooth.BluetoothManager
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.SimpleEvent
import timber.log.Timber

/**
 * Worker for the "enable_bluetooth" action: switches the Bluetooth adapter on. Takes no options.
 */
class EnableBluetoothActionWorker : ActionWorker<Any>(Any::class.java) {

    override val actionType: String
        get() = "enable_bluetooth"

    // Read on every call, so a changed preference applies from the next check.
    override val isEnabled: Boolean
        get() = Preferences.BluetoothPreference.isBluetoothEnableAction

    @Suppress("DEPRECATION")
    override suspend fun perform(params: Params): Event {
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
            ?: throw IllegalStateException("Cannot get BluetoothAdapter, the adapter might not exist")

        // Only switches when needed; a repeated run just logs and changes nothing.
        if (!adapter.isEnabled) {
            // Remembered so the adapter change that follows is known to come from this action.
            Preferences.BluetoothPreference.isBluetoothEnabledByAction = true
            adapter.enable()
        } else {
            Timber.i("Cannot enable Bluetooth, it is already enabled.")
        }

        return SimpleEvent(params.actionId, ActionEvent.Bluetooth.Action.Enable)
    }
}
