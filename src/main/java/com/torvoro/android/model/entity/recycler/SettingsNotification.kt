/*
 * Notification settings row. It is always enabled, and its count covers a single flag, so
 * activeCount is 1 when notification events are enabled and 0 otherwise.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsNotification : SettingsItem() {
    override val title: Text get() = Text.Resource(R.string.notification_settings_title)

    /**
     * Same value as the base default, but given as a getter.
     */
    override val isEnabled: Boolean get() = true
    override val icon: Int get() = R.drawable.ic_notifications

    override val activeCount: Int
        get() {
            val prefs = Preferences
            return booleanArrayOf(
                    prefs.notificationPreference.isNotificationEventEnabled
            ).count { it }
        }
}
