/*
 * Exposes four Wi-Fi switches (connected and disconnected events, enable and disable actions) as
 * delegated properties backed by the stored Wi-Fi preferences. Each switch is built by enforcing
 * from its stored value, a binding id, a setter that writes the preference and a check of the
 * matching ActionEvent's permissions. The two event setters also save the current SSID. The toggle
 * classes read and set these properties through property references.
 */
package com.torvoro.android.ui.settings.wifi

import com.torvoro.android.BR
import com.torvoro.android.Helpers
import android.content.Context
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.torvoro.feature.photo.isWifiSsidPermitted
import com.torvoro.feature.photo.wifiSsid
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import timber.log.Timber

class WifiSettingsViewModel(@JvmField val context: Context) : AppViewModel() {

    companion object {
        private val preferences get() = Preferences

        /**
         * Saves the SSID read now as the last one. When none can be read, the previously saved
         * value stays.
         */
        fun storeWifiSsid(viewModel: WifiSettingsViewModel) {
            val preference = viewModel.wifiPreference
            val ssid = getWifiSSID(viewModel.context)

            if (ssid != null) {
                preference.lastSsid = ssid
            }
        }

        private fun getWifiSSID(context: Context): String? {
            // A missing permission is only logged; the SSID read below is still attempted.
            if (!isWifiSsidPermitted(context)) {
                if (Helpers.id.isSdkAtMost(28)) {
                    Timber.w("Unknown error while fetching Wifi SSID.")
                } else {
                    Timber.w("Wifi SSID requires location permission!")
                }
            }

            // Null when the WifiManager service is unavailable; otherwise whatever wifiSsid
            // yields.
            return ContextCompat.getSystemService<WifiManager>(context, WifiManager::class.java)?.let { it.wifiSsid }
        }
    }

    /**
     * Each write stores the new value first and then records the current SSID, whether the event
     * was turned on or off.
     */
    val connectedEventProperty = Helpers.id.enforcing(
        this,
        wifiPreference.isConnectedEvent,
        intArrayOf(BR.connectedEvent),
        {
            wifiPreference.isConnectedEvent = it

            storeWifiSsid(this)
        },
        { Helpers.id.hasPermissions(context, ActionEvent.Wifi.Event.Connected.permissions) }
    )

    val disconnectedEventProperty = Helpers.id.enforcing(
        this,
        wifiPreference.isDisconnectedEvent,
        intArrayOf(BR.disconnectedEvent),
        {
            wifiPreference.isDisconnectedEvent = it

            storeWifiSsid(this)
        },
        { Helpers.id.hasPermissions(context, ActionEvent.Wifi.Event.Disconnected.permissions) }
    )

    /**
     * The action switches only write their preference and record no SSID.
     */
    val enableActionProperty = Helpers.id.enforcing(
        this,
        wifiPreference.isWifiEnableAction,
        intArrayOf(BR.enableAction),
        { wifiPreference.isWifiEnableAction = it },
        { Helpers.id.hasPermissions(context, ActionEvent.Wifi.Action.Enable.permissions) }
    )

    val disableActionProperty = Helpers.id.enforcing(
        this,
        wifiPreference.isWifiDisableAction,
        intArrayOf(BR.disableAction),
        { wifiPreference.isWifiDisableAction = it },
        { Helpers.id.hasPermissions(context, ActionEvent.Wifi.Action.Disable.permissions) }
    )

    /**
     * This getter has no backing field, so the property initializers above can use it even though
     * it is declared after them.
     */
    val wifiPreference get() = preferences.wifiPreference

    /**
     * Reads and writes of these four properties go through the enforcing objects built above.
     */
    var isConnectedEvent by connectedEventProperty
    var isDisconnectedEvent by disconnectedEventProperty
    var isEnableAction by enableActionProperty
    var isDisableAction by disableActionProperty

}
