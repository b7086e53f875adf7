package com.torvoro.feature.bluetooth.core

/**
 * Turns one Bluetooth change (a device connected or disconnected, the adapter on or off) into its
 * effects: stored devices, preferences and events.
 */
interface BluetoothEventResolver {

    fun resolve()
}
