package com.torvoro.android.di

import com.torvoro.data.di.dataModule
import com.torvoro.feature.alarm.di.alarmModule
import com.torvoro.feature.base.di.baseModule
import com.torvoro.feature.notification.di.notificationModule
import com.torvoro.feature.stats.di.statsModule
import com.torvoro.persistence.di.persistenceModule
import org.koin.dsl.module

/**
 * Factory definitions: every lookup builds a fresh instance, so each resolved OkHttpClient comes
 * with new interceptors.
 */
internal val networkModule = module {
    factory { GsonDefinition.invoke(this, it) }
    factory { LoggingInterceptorDefinition.invoke(this, it) }
    factory { HeaderInterceptorDefinition.invoke(this, it) }
    factory { OkHttpClientDefinition.invoke(this, it) }
    factory { MiddlewareCollectorDefinition.invoke(this, it) }
}

/**
 * Singletons: each is created once, on first lookup, and then shared for the life of the Koin
 * context.
 */
internal val appModule = module {
    single { GpsHelperDefinition.invoke(this, it) }
    single { PlacesClientDefinition.invoke(this, it) }
    single { CallUtilsDefinition.invoke(this, it) }
    single { VibratorDefinition.invoke(this, it) }
    single { EventTypeDefinition.invoke(this, it) }
    single { SynchronizationDefinition.invoke(this, it) }
    single { ModelImplDefinition.invoke(this, it) }
    single { MonitorsDefinition.invoke(this, it) }
    single { ApkDownloaderDefinition.invoke(this, it) }
    single { ReportingUtilsDefinition.invoke(this, it) }
    single { TeaggerDefinition.invoke(this, it) }
    single { LogTreeDefinition.invoke(this, it) }
    single { LogEntryTransformerDefinition.invoke(this, it) }
    single { MyAppDefinition.invoke(this, it) }
    single { ResourcesDefinition.invoke(this, it) }
}

internal val utilsModule = module { }

/**
 * These are loaded together. This file's networkModule and the one in com.torvoro.network.di
 * share a name, so the second is written fully qualified.
 */
val modules = listOf(
    utilsModule,
    networkModule,
    persistenceModule,
    dataModule,
    appModule,
    com.torvoro.network.di.networkModule,
    notificationModule,
    baseModule,
    statsModule,
    alarmModule
)
