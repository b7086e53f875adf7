package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsCalls : SettingsItem() {

    /**
     * Gated only on incoming-start availability, re-read on each access.
     */
    override val isEnabled: Boolean
        get() = Preferences.availability.isCallIncomingStartAvailable()

    /**
     * Number of enabled call triggers, 0 to 7; e.g. incoming, missed and ended enabled gives 3.
     */
    override val activeCount: Int
        get() = listOf(
                Preferences.callPreference.isIncomingEnabled(),
                Preferences.callPreference.isOutgoingEnabled(),
                Preferences.callPreference.isMissedEnabled(),
                Preferences.callPreference.isRejectedEnabled(),
                Preferences.callPreference.isAnsweredEnabled(),
                Preferences.callPreference.isEndedEnabled(),
                Preferences.callPreference.isStartEnabled(),
        ).count { it }

    override val title: Text
        get() = Text.Resource(R.string.calls_settings_title)

    override val icon: Int = R.drawable.ic_call

}
