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
    abstract fun actionButtonDao(): ActionButtonDao

    abstract fun actionButtonEventDao(): ActionButtonEventDao

    abstract fun alarmEventDao(): AlarmEventDao

    abstract fun barcodeEventDao(): BarcodeEventDao

    abstract fun bluetoothEventDao(): BluetoothEventDao

    abstract fun btDeviceDao(): BtDeviceDao

    abstract fun callEventDao(): CallEventDao

    abstract fun commonDao(): CommonDao

    abstract fun gpsCircleDao(): GpsCircleDao

    abstract fun gpsEventDao(): GpsEventDao

    abstract fun notificationEventDao(): NotificationEventDao

    abstract fun photoTakenEventDao(): PhotoTakenEventDao

    abstract fun ringmodeEventDao(): RingmodeEventDao

    abstract fun shareEventDao(): ShareEventDao

    /**
     * The per-type event DAOs here are the ones ImplicitDao routes to by event class. A new event
     * DAO needs an accessor here and an entry there.
     */
    abstract fun simpleEventDao(): SimpleEventDao

    abstract fun smsEventDao(): SmsEventDao

    abstract fun statsEventDao(): StatsEventDao

    abstract fun webEventDao(): WebEventDao

    abstract fun wifiEventDao(): WifiEventDao
}
