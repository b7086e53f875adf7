/*
 * Settings row for GPS options. Its enabled flag and its count of active options are both read
 * from Preferences each time they are accessed, so they always show the current stored values.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsGps : SettingsItem() {

    override val title: Text get() = Text.Resource(R.string.gps_settings_title)

    override val icon: Int get() = R.drawable.ic_location

    override val activeCount: Int
        get() {
            val prefs = Preferences
            // Counts the true flags, so the result is 0, 1 or 2. For example, tracking on and
            // circles off gives 1.
            return booleanArrayOf(
                    prefs.gpsPreference.isTracking,
                    prefs.gpsPreference.isCircles
            ).count { it }
        }

    override val isEnabled: Boolean
        get() {
            val prefs = Preferences
            return prefs.isLocationChangedAvailable()
        }

}
