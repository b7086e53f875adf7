/*
 * Wi-Fi settings row. Its count covers two event flags and two action flags, and the row is
 * enabled only when Preferences reports that Wi-Fi connection tracking is available.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsWifi : SettingsItem() {
    override val title: Text get() = Text.Resource(R.string.wifi_settings_title)

    override val icon: Int get() = R.drawable.ic_wifi

    override val activeCount: Int
        get() {
            val prefs = Preferences
            // Four flags, so the result is 0 to 4. For example, connected and disconnected events
            // on with both actions off gives 2.
            return booleanArrayOf(
                    prefs.wifiPreference.isConnectedEvent,
                    prefs.wifiPreference.isDisconnectedEvent,
                    prefs.wifiPreference.isWifiEnableAction,
                    prefs.wifiPreference.isWifiDisableAction
            ).count { it }
        }

    override val isEnabled: Boolean
        get() {
            val prefs = Preferences
            return prefs.isWifiConnectedAvailable()
        }

}
