/*
 * Forwards ConnectivityManager network events to a WifiManagerFacade.AvailabilityCallback. Any
 * exception the listener throws is caught and logged with Timber, so it never propagates back into
 * the system callback.
 */
package com.torvoro.feature.wifi.tool

import android.net.ConnectivityManager
import android.net.Network
import timber.log.Timber

class WrappingNetworkCallback(private val callback: WifiManagerFacade.AvailabilityCallback) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // The Network argument is ignored, so the listener cannot tell which Wi-Fi network became
        // available.
        runCatching { callback.onAvailable() }
            .onFailure {
                Timber.e(it)
                Timber.w("Wifi connected event failed to meet preconditions or other failure occurred")
            }
    }

    override fun onLost(network: Network) {
        runCatching { callback.onUnavailable() }
            .onFailure {
                Timber.e(it)
                Timber.w("Wifi disconnected event failed to meet preconditions or other failure occurred")
            }
    }

    override fun onUnavailable() {
        runCatching { callback.onLost() }
            .onFailure {
                Timber.e(it)
                Timber.w("Wifi unavailable event failed to meet preconditions or other failure occurred")
            }
    }
}
