package com.torvoro.data.di

import com.torvoro.data.BluetoothRepository
import com.torvoro.data.BluetoothRepositoryImpl
import com.torvoro.data.ButtonRepository
import com.torvoro.data.ButtonRepositoryImpl
import com.torvoro.data.EventRepository
import com.torvoro.data.EventRepositoryImpl
import com.torvoro.data.GpsCircleRepository
import com.torvoro.data.GpsCircleRepositoryImpl
import com.torvoro.data.NotificationRepository
import com.torvoro.data.NotificationRepositoryImpl
import com.torvoro.data.PhotoRepository
import com.torvoro.data.PhotoRepositoryImpl
import com.torvoro.data.ShareRepository
import com.torvoro.data.ShareRepositoryImpl
import com.torvoro.data.SmsRepository
import com.torvoro.data.SmsRepositoryImpl
import com.torvoro.data.sync.Sync
import com.torvoro.persistence.dao.ActionButtonDao
import com.torvoro.persistence.dao.BtDeviceDao
import com.torvoro.persistence.dao.CommonDao
import com.torvoro.persistence.dao.GpsCircleDao
import com.torvoro.persistence.dao.ImplicitDao
import com.torvoro.persistence.dao.NotificationEventDao
import com.torvoro.persistence.dao.PhotoTakenEventDao
import com.torvoro.persistence.dao.ShareEventDao
import com.torvoro.persistence.dao.SmsEventDao
import org.koin.dsl.module

/**
 * Each repository is bound only to its interface, so callers must request the interface type,
 * because the Impl classes are not registered. `factory` builds a new instance on every injection,
 * so repositories hold no state between injections.
 */
val dataModule = module {
    factory<BluetoothRepository> { BluetoothRepositoryImpl(get<BtDeviceDao>()) }
    factory<ButtonRepository> { ButtonRepositoryImpl(get<ActionButtonDao>()) }
    // Every DAO and Sync must be declared in another loaded module. Otherwise Koin fails when this
    // is first injected, not at startup.
    factory<EventRepository> { EventRepositoryImpl(get<ImplicitDao>(), get<GpsCircleDao>(), get<Sync>(), get<CommonDao>()) }
    factory<GpsCircleRepository> { GpsCircleRepositoryImpl(get<GpsCircleDao>()) }
    factory<PhotoRepository> { PhotoRepositoryImpl(get<PhotoTakenEventDao>()) }
    factory<SmsRepository> { SmsRepositoryImpl(get<SmsEventDao>(), get<ImplicitDao>()) }
    factory<NotificationRepository> { NotificationRepositoryImpl(get<NotificationEventDao>()) }
    factory<ShareRepository> { ShareRepositoryImpl(get<ShareEventDao>()) }
}
