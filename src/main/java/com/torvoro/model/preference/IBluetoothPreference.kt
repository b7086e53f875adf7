package com.torvoro.model.preference

/**
 * Read-only view of Bluetooth settings. No setters are declared here.
 */
interface IBluetoothPreference {
    val isConnectedEvent: Boolean

    val isDisconnectedEvent: Boolean

    val isBluetoothEnabledEvent: Boolean

    val isBluetoothDisabledEvent: Boolean

    val isConnectedEventAllDevices: Boolean

    val connectedEventSelectedDevices: Set<String>

    val isDisconnectedEventAllDevices: Boolean

    val disconnectedEventSelectedDevices: Set<String>

    val isBluetoothEnabledByAction: Boolean

    val isBluetoothDisabledByAction: Boolean
}
