/*
 * SMS settings row. It counts the enabled SMS event and action flags, and it is enabled only when
 * Preferences reports that incoming SMS is available.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsSms : SettingsItem() {
    override val title: Text get() = Text.Resource(R.string.sms_settings_title)

    override val icon: Int get() = R.drawable.ic_sms

    override val activeCount: Int
        get() {
            val prefs = Preferences
            // Three flags, so the result is 0 to 3. For example, received and sent events on with
            // the send action off gives 2.
            return booleanArrayOf(
                    prefs.smsPreference.isSmsReceivedEvent,
                    prefs.smsPreference.isSmsSentEvent,
                    prefs.smsPreference.isSendSmsAction
            ).count { it }
        }

    override val isEnabled: Boolean
        get() {
            val prefs = Preferences
            return prefs.isSmsIncomingAvailable()
        }

}
