package com.torvoro.feature.wifi.tool;

/**
 * Wraps Wi-Fi access behind callbacks and an SSID lookup.
 */
public interface WifiManagerFacade {
    int DEFAULT = 0;

    void registerCallback(AvailabilityCallback callback);

    void unregisterCallback(AvailabilityCallback callback);

    String getSsid();

    /**
     * Separate hooks for becoming available, staying unavailable, and losing a connection.
     */
    interface AvailabilityCallback {
        void onAvailable();

        void onUnavailable();

        void onLost();
    }
}
