/*
 * Parcelable settings entry for general options, with a fixed title and icon; isEnabled and
 * activeCount are left to SettingsItem.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsGeneral : SettingsItem() {

    override val title: Text
        get() = Text.Resource(R.string.general_settings_title)

    override val icon: Int = R.drawable.ic_settings

}
