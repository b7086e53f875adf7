/*
 * Binds the Bluetooth feature's interfaces in a Koin module; both use factory, so their lambdas
 * run again on every injection.
 */
package com.torvoro.feature.bluetooth.di

import com.torvoro.data.BluetoothRepository
import com.torvoro.feature.bluetooth.core.BluetoothDeviceManager
import com.torvoro.feature.bluetooth.core.BluetoothDeviceManagerImpl
import com.torvoro.model.Preferences
import com.torvoro.model.preference.IBluetoothPreference
import org.koin.dsl.module

val bluetoothModule = module {

    factory<BluetoothDeviceManager>{
        // The repository is resolved from the container, so a BluetoothRepository binding must
        // exist in another loaded module.
        BluetoothDeviceManagerImpl(get<BluetoothRepository>())
    }

    factory<IBluetoothPreference> { Preferences.BluetoothPreference }
}
