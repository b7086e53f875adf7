/*
 * Parcelable settings entry for calls; it is enabled when preferences report that incoming call
 * start is available, checked on each access.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsCalls : SettingsItem() {

    override val isEnabled: Boolean
        get() = Preferences.isCallIncomingStartAvailable()

    /**
     * Number of the seven call toggles that are switched on, from 0 to 7; for example, only the
     * incoming and outgoing call events set gives 2.
     */
    override val activeCount: Int
        get() = listOf(
                Preferences.callPreference.isIncomingCallEvent,
                Preferences.callPreference.isOutgoingCallEvent,
                Preferences.callPreference.isIncomingCallEndedEvent,
                Preferences.callPreference.isOutgoingCallEndedEvent,
                Preferences.callPreference.isInitiateCallAction,
                Preferences.callPreference.isPrepareCallAction,
                Preferences.callPreference.isChangeRingmode,
        ).count { it }

    override val title: Text
        get() = Text.Resource(R.string.calls_settings_title)

    override val icon: Int = R.drawable.ic_call

}
