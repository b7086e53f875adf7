package com.torvoro.data

import com.torvoro.model.internal.BtDevice

/**
 * Bluetooth devices seen by the app.
 */
interface BluetoothRepository {

    suspend fun insertDevice(device: BtDevice): Long

    suspend fun getDevices(): List<BtDevice>
}
