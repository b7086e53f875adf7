/*
 * Declares a Koin module for the stats feature in which every entry is a factory, so each lookup
 * builds a new instance and constructor arguments are resolved from the graph by type.
 */
package com.torvoro.feature.stats.di

import android.content.Context
import android.os.BatteryManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.torvoro.feature.stats.BatteryUseCase
import com.torvoro.feature.stats.MemoryUseCase
import com.torvoro.feature.stats.SecurityUseCase
import com.torvoro.feature.stats.StatsActionWorker
import com.torvoro.feature.stats.StorageUseCase
import com.torvoro.feature.stats.TelephonyUseCase
import org.koin.dsl.module

val statsModule = module {

    // System Services
    factory(override = true) { ContextCompat.getSystemService(get<Context>(), BatteryManager::class.java) }
    factory(override = true) { ContextCompat.getSystemService(get<Context>(), TelephonyManager::class.java) }

    factory { BatteryUseCase(get(), get()) }
    factory { MemoryUseCase() }
    factory { SecurityUseCase() }
    factory { StorageUseCase() }
    factory { TelephonyUseCase(get(), get()) }

    // The worker's five arguments are each resolved by parameter type at creation.
    factory { StatsActionWorker(get(), get(), get(), get(), get()) }
}
