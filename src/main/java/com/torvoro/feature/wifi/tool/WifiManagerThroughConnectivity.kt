/*
 * Adapts ConnectivityManager network callbacks to WifiManagerFacade availability listeners, and
 * reads the SSID through WifiManager. Each listener is wrapped in a WrappingNetworkCallback and
 * registered against a request limited to Wi-Fi transport. The wrapper is stored in a companion
 * map, so unregisterCallback can hand the same object back to ConnectivityManager.
 */
package com.torvoro.feature.wifi.tool

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.torvoro.feature.photo.wifiSsid

class WifiManagerThroughConnectivity(context: Context) : WifiManagerFacade {

    companion object {
        // Wrappers are cached so the same instance can be unregistered later.
        private val callbacks: HashMap<WifiManagerFacade.AvailabilityCallback, ConnectivityManager.NetworkCallback> = HashMap()
    }

    /**
     * Only the application context is held, so the context passed in by the caller is not
     * retained.
     */
    private val context: Context = context.applicationContext
    /**
     * When this is null, registering and unregistering do nothing with the system, although
     * registerCallback still stores the wrapper in the map.
     */
    private val connectivityManager: ConnectivityManager? = ContextCompat.getSystemService(this.context, ConnectivityManager::class.java)
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()
    private val wifiManager: WifiManager? = this.context.getSystemService(WifiManager::class.java)

    override fun registerCallback(availabilityCallback: WifiManagerFacade.AvailabilityCallback) {
        // The map is shared by all instances; a listener's wrapper is kept until it is
        // unregistered.
        val callback = callbacks.getOrPut(availabilityCallback) { WrappingNetworkCallback(availabilityCallback) }
        connectivityManager?.registerNetworkCallback(networkRequest, callback)
    }

    override fun unregisterCallback(availabilityCallback: WifiManagerFacade.AvailabilityCallback) {
        // An unknown or already removed listener yields null here, and the elvis return makes the
        // call a no-op. The entry is dropped from the map before unregistering.
        callbacks.remove(availabilityCallback)
            ?.let { connectivityManager?.unregisterNetworkCallback(it) }
            ?: return
    }

    override fun getSsid(): String? {
        // This is null when the WifiManager service could not be obtained.
        return wifiManager?.wifiSsid
    }
}
