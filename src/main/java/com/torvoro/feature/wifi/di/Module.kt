/*
 * Binds WifiManagerFacade to a new WifiManagerThroughConnectivity per request, with its argument
 * resolved by Koin.
 */
package com.torvoro.feature.wifi.di

import com.torvoro.feature.wifi.tool.WifiManagerFacade
import com.torvoro.feature.wifi.tool.WifiManagerThroughConnectivity
import org.koin.dsl.module

val wifiModule = module {
    factory<WifiManagerFacade> {
        WifiManagerThroughConnectivity(get())
    }
}
