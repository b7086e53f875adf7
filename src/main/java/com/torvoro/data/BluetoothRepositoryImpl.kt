/*
 * Stores Bluetooth devices through the DAO and reads back the connected ones; both suspend calls
 * pass straight through to the DAO.
 */
package com.torvoro.data

import com.torvoro.model.internal.BtDevice
import com.torvoro.persistence.dao.BtDeviceDao

/**
 * BluetoothRepository implementation
 */
class BluetoothRepositoryImpl(
    private val dao: BtDeviceDao
) : BluetoothRepository {

    override suspend fun insertDevice(device: BtDevice): Long =
        dao.insert(device)

    override suspend fun getDevices(): List<BtDevice> =
        dao.getConnectedDevices()

}
