/*
 * Persists device changes through BluetoothRepository. Each call launches its own coroutine on
 * Dispatchers.Default in the given scope, so it returns before the write happens, and separate
 * calls have no guaranteed order. Both addDevice and removeDevice pass the device, whose connected
 * flag carries its state, to insertDevice.
 */
package com.torvoro.feature.bluetooth.core

import com.torvoro.data.BluetoothRepository
import com.torvoro.model.internal.BtDevice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BluetoothDeviceManagerImpl(
    private val bluetooth: BluetoothRepository,
    private val scope: CoroutineScope = GlobalScope
) : BluetoothDeviceManager, CoroutineScope by scope {

    override fun addDevice(device: BtDevice) {
        launch(Dispatchers.Default) {
            bluetooth.insertDevice(device)
        }
    }

    override fun removeDevice(device: BtDevice) {
        launch(Dispatchers.Default) {
            bluetooth.insertDevice(device)
        }
    }

    override fun clear() {
        launch(Dispatchers.Default) {
            // The stored list is read inside the coroutine, so clear returns before any device is
            // processed.
            bluetooth.getDevices()
                .forEach {
                    // every stored device is resolved as disconnected
                    val device = it.copy(connected = false)
                    val resolver: BluetoothEventResolver = if (device.connected) BluetoothDeviceConnected(device) else BluetoothDeviceDisconnected(device)
                    // Each disconnected resolver uses GlobalScope and its own injected manager. It
                    // calls removeDevice again and may save a Disconnected event for each stored
                    // device that its preferences select.
                    resolver.resolve()
                }
        }
    }

}
