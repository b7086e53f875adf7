/*
 * Builds the app's single Room database and exposes its DAOs through Koin. The database named
 * "joogar" is opened with a chain of migrations. Each DAO is read from that one shared instance
 * whenever it is injected. Last, an ImplicitDao is assembled from fifteen dependencies that Koin
 * resolves.
 */
package com.torvoro.persistence.di

import android.content.Context
import androidx.room.Room
import com.torvoro.persistence.Persistence
import com.torvoro.persistence.dao.ImplicitDao
import com.torvoro.persistence.migrations.Migration22to23
import com.torvoro.persistence.migrations.Migration23to24
import com.torvoro.persistence.migrations.Migration24to25
import com.torvoro.persistence.migrations.Migration25to26
import com.torvoro.persistence.migrations.Migration26to27
import com.torvoro.persistence.migrations.Migration27to28
import com.torvoro.persistence.migrations.Migration28to29
import com.torvoro.persistence.migrations.migrationFromJoogar
import org.koin.dsl.module

/**
 * DI module
 *
 */
val persistenceModule = module {
    // single keeps one database per Koin container, so every DAO factory below reads from the same
    // Room instance.
    single {
        // The spread array joins 22 migrations, made by migrationFromJoogar for indices 0 through
        // 21, with seven explicit ones ending at Migration28to29. Room chooses a path through them
        // when it opens an older file.
        Room.databaseBuilder(
            get<Context>(),
            Persistence::class.java, "joogar"
        ).addMigrations(
            *((0 until 22).map { migrationFromJoogar(it) } + listOf(
                Migration22to23(),
                Migration23to24(),
                Migration24to25(),
                Migration25to26(),
                Migration26to27(),
                Migration27to28(),
                Migration28to29(),
            )).toTypedArray()
        ).build()
    }

    // DAOs are provided as factories
    factory { get<Persistence>().actionButtonEventDao }
    factory { get<Persistence>().bluetoothEventDao }
    factory { get<Persistence>().callEventDao }
    factory { get<Persistence>().gpsEventDao }
    factory { get<Persistence>().photoTakenEventDao }
    factory { get<Persistence>().ringmodeEventDao }
    factory { get<Persistence>().simpleEventDao }
    factory { get<Persistence>().smsEventDao }
    factory { get<Persistence>().webEventDao }
    factory { get<Persistence>().wifiEventDao }
    factory { get<Persistence>().barcodeEventDao }
    factory { get<Persistence>().notificationEventDao }
    factory { get<Persistence>().shareEventDao }
    factory { get<Persistence>().statsEventDao }
    factory { get<Persistence>().alarmEventDao }
    factory { get<Persistence>().commonDao }
    factory { get<Persistence>().actionButtonDao }
    factory { get<Persistence>().btDeviceDao }
    // Each factory reads the property again on every injection. After this last DAO, Koin resolves
    // ImplicitDao's fifteen get() arguments by their parameter types.
    factory { get<Persistence>().gpsCircleDao }
    factory { ImplicitDao(
        get(), get(), get(), get(),
        get(), get(), get(),
        get(), get(), get(),
        get(), get(), get(),
        get(), get()
    ) }
}
