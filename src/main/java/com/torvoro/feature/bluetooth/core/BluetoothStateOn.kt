/*
 * Handles Bluetooth being switched on: resolve records an Enabled event when one is due, and
 * otherwise clears the enabled-by-action flag. Unlike the off state, it clears no device list. The
 * check reads the injected preference, while the reset writes Preferences.BluetoothPreference
 * directly.
 */
package com.torvoro.feature.bluetooth.core

import com.torvoro.data.EventRepository
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.SimpleEvent
import com.torvoro.model.preference.IBluetoothPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

internal class BluetoothStateOn(
    private val scope: CoroutineScope = GlobalScope,
) : BluetoothEventResolver, KoinComponent, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val eventRepository: EventRepository by inject()
    private val bluetoothPreference: IBluetoothPreference by inject()

    override fun resolve() {
        // For example, with the enabled event on and the by-action flag on, the check gives false,
        // so no event is saved and only the flag is cleared.
        if (shouldEmitEvent()) {
            emitEnabledEvent()
        } else {
            resetPreference()
        }
    }

    fun shouldEmitEvent(): Boolean {
        // Emit only with the enabled event on and Bluetooth not turned on by an action; otherwise
        // resolve clears the by-action flag.
        return bluetoothPreference.isBluetoothEnabledEvent && !bluetoothPreference.isBluetoothEnabledByAction
    }

    fun emitEnabledEvent() {
        // Fire-and-forget on Dispatchers.Default; resolve does not wait for the save.
        launch(Dispatchers.Default) {
            eventRepository.save(SimpleEvent(ActionEvent.Bluetooth.Event.Enabled))
        }
    }

    fun resetPreference() {
        Preferences.BluetoothPreference.isBluetoothEnabledByAction = false
    }
}
