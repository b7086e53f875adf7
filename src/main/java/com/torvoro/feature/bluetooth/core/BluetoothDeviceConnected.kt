/*
 * Handles one ACL connect. resolve first hands the device to the injected BluetoothDeviceManager.
 * Then, if the preference rules allow, it launches a coroutine on Dispatchers.Default in the given
 * scope (GlobalScope by default) to save a Connected BluetoothEvent. The three collaborators are
 * lazy Koin injections, looked up on first use inside resolve.
 */
package com.torvoro.feature.bluetooth.core

import com.torvoro.data.EventRepository
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.BtDevice
import com.torvoro.model.internal.event.BluetoothEvent
import com.torvoro.model.preference.IBluetoothPreference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BluetoothDeviceConnected(private val device: BtDevice, private val scope: CoroutineScope = GlobalScope) : BluetoothEventResolver, KoinComponent, CoroutineScope by scope {

    init {
        // Throws IllegalArgumentException at construction for a device marked disconnected.
        require(device.connected)
    }

    private val deviceManager by inject<BluetoothDeviceManager>()

    private val eventRepository by inject<EventRepository>()

    private val preference by inject<IBluetoothPreference>()

    override fun resolve() {
        // The device is recorded whatever the notification settings say.
        deviceManager.addDevice(device)

        if (shouldNotify()) {
            sendEvent()
        }
    }

    /**
     * The all-devices setting wins. Otherwise only selected addresses notify, and only while the
     * connected event is enabled.
     */
    fun shouldNotify(): Boolean {
        if (preference.isConnectedEventAllDevices) {
            return true
        }

        if (!preference.isConnectedEvent) {
            return false
        }

        // For example, with the connected event on, all-devices off and the address absent from
        // the selected set, this returns false and nothing is saved.
        return preference.connectedEventSelectedDevices.contains(device.address)
    }

    fun sendEvent() {
        // resolve returns before the save runs, and the save's outcome is not reported back.
        launch(Dispatchers.Default) {
            val event = BluetoothEvent(ActionEvent.Bluetooth.Event.Connected, device)
            eventRepository.save(event)
        }
    }

}
