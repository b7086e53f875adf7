/*
 * Parcelable settings entry for alarms, with a fixed title and icon, always enabled.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsAlarm : SettingsItem() {

    override val isEnabled: Boolean = true

    override val title: Text
        get() = Text.Resource(R.string.action_alarm_name)

    override val icon: Int = R.drawable.ic_alarm

}
