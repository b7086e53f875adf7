package com.torvoro.feature.base.di

import com.torvoro.feature.base.permission.PermissionNotificationDispatcher
import com.torvoro.feature.base.rx.RxBus

import org.koin.dsl.module

/**
 * Base Application Module.
 */
val baseModule = module {

    // One RxBus shared by the whole app.
    single<RxBus> { RxBus() }

    // A new dispatcher is built on each request.
    factory(null) { PermissionNotificationDispatcher(get()) }

}
