package com.torvoro.persistence.dao

import com.torvoro.model.internal.BtDevice
import com.rallemex.teanity.persistence.BaseDao

/**
 * DAO for `bt_device`, adding a lookup of devices whose connected flag is set.
 */
interface BtDeviceDao : BaseDao<BtDevice> {
    suspend fun getConnectedDevices(): List<BtDevice>
}
