package com.torvoro.model.preference;

import java.util.Set;

/**
 * Read-only view of Bluetooth settings. No setters are declared here.
 */
public interface IBluetoothPreference {
    Set<String> getPairedDevices();

    boolean isBluetoothEnabled();

    boolean isDiscovering();

    boolean isAutoConnectEnabled();

    Set<String> getBondedDevices();

    boolean isNotificationEnabled();

    boolean isScanOnStartup();

    boolean isLeScanEnabled();

    boolean isPairingRequired();

    boolean isAdvertisingEnabled();
}
