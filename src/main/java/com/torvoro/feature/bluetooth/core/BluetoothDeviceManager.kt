package com.torvoro.feature.bluetooth.core

import com.torvoro.model.internal.BtDevice

/**
 * Keeps the stored set of Bluetooth devices and their connected state.
 */
interface BluetoothDeviceManager {

    fun addDevice(device: BtDevice)

    fun removeDevice(device: BtDevice)

    /**
     * Resolves every stored device as disconnected.
     */
    fun clear()
}
