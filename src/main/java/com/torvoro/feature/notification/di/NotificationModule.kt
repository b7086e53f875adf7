package com.torvoro.feature.notification.di

import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.feature.notification.NotificationDispatcher
import org.koin.dsl.module

val notificationModule = module {
    factory { NotificationDispatcher(get<EventRepository>(), get<Sync>()) }
}
