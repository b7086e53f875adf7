package com.torvoro.persistence

import androidx.room.RoomDatabase
import com.torvoro.persistence.dao.ActionButtonDao
import com.torvoro.persistence.dao.ActionButtonEventDao
import com.torvoro.persistence.dao.AlarmEventDao
import com.torvoro.persistence.dao.BarcodeEventDao
import com.torvoro.persistence.dao.BluetoothEventDao
import com.torvoro.persistence.dao.BtDeviceDao
import com.torvoro.persistence.dao.CallEventDao
import com.torvoro.persistence.dao.CommonDao
import com.torvoro.persistence.dao.GpsCircleDao
import com.torvoro.persistence.dao.GpsEventDao
import com.torvoro.persistence.dao.NotificationEventDao
import com.torvoro.persistence.dao.PhotoTakenEventDao
import com.torvoro.persistence.dao.RingmodeEventDao
import com.torvoro.persistence.dao.ShareEventDao
import com.torvoro.persistence.dao.SimpleEventDao
import com.torvoro.persistence.dao.SmsEventDao
import com.torvoro.persistence.dao.StatsEventDao
import com.torvoro.persistence.dao.WebEventDao
import com.torvoro.persistence.dao.WifiEventDao

/**
 * Room builds the concrete subclass of this database. Each abstract accessor returns a DAO bound
 * to this database instance.
 */
abstract class Persistence : RoomDatabase() {
    abstract val actionButtonDao: ActionButtonDao

    abstract val actionButtonEventDao: ActionButtonEventDao

    abstract val alarmEventDao: AlarmEventDao

    abstract val barcodeEventDao: BarcodeEventDao

    abstract val bluetoothEventDao: BluetoothEventDao

    abstract val btDeviceDao: BtDeviceDao

    abstract val callEventDao: CallEventDao

    abstract val commonDao: CommonDao

    abstract val gpsCircleDao: GpsCircleDao

    abstract val gpsEventDao: GpsEventDao

    abstract val notificationEventDao: NotificationEventDao

    abstract val photoTakenEventDao: PhotoTakenEventDao

    abstract val ringmodeEventDao: RingmodeEventDao

    abstract val shareEventDao: ShareEventDao

    /**
     * The per-type event DAOs here are the ones ImplicitDao routes to by event class. A new event
     * DAO needs an accessor here and an entry there.
     */
    abstract val simpleEventDao: SimpleEventDao

    abstract val smsEventDao: SmsEventDao

    abstract val statsEventDao: StatsEventDao

    abstract val webEventDao: WebEventDao

    abstract val wifiEventDao: WifiEventDao

    /**
     * Deletes every row of every table, as done on logout.
     */
    fun clearAll() = clearAllTables()
}
