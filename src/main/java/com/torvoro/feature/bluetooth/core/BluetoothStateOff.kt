/*
 * Handles Bluetooth being switched off: resolve first clears the device manager, then either
 * records a Disabled event or, when none is due, clears the disabled-by-action flag. Koin resolves
 * the dependencies lazily on first use. The event save runs as a coroutine in the constructor's
 * scope, so resolve returns before it finishes.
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

internal class BluetoothStateOff(
    private val scope: CoroutineScope = GlobalScope,
) : BluetoothEventResolver, KoinComponent, CoroutineScope {

    /**
     * launch below uses this context, so cancelling the passed scope cancels a pending save; the
     * GlobalScope default ties the save to no lifecycle.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val deviceManager: BluetoothDeviceManager by inject()
    private val eventRepository: EventRepository by inject()
    private val bluetoothPreference: IBluetoothPreference by inject()

    override fun resolve() {
        // Runs before the branch, so devices are cleared whether or not an event is emitted.
        deviceManager.clear()

        if (shouldEmitEvent()) {
            emitDisabledEvent()
        } else {
            resetPreference()
        }
    }

    /**
     * Emit only with the disabled event on and Bluetooth not turned off by an action; otherwise
     * resolve clears the by-action flag.
     */
    fun shouldEmitEvent(): Boolean {
        return bluetoothPreference.isBluetoothDisabledEvent && !bluetoothPreference.isBluetoothDisabledByAction
    }

    fun emitDisabledEvent() {
        launch(Dispatchers.Default) {
            eventRepository.save(SimpleEvent(ActionEvent.Bluetooth.Event.Disabled))
        }
    }

    fun resetPreference() {
        Preferences.BluetoothPreference.isBluetoothDisabledByAction = false
    }
}
