/*
 * Parcelable settings entry for barcode scanning; it reads its enabled state from preferences on
 * each access and has a fixed title and icon.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsBarcode : SettingsItem() {
    override val isEnabled: Boolean
        get() = Preferences.isBarcodeAvailable()

    override val title: Text
        get() = Text.Resource(R.string.barcode_settings_title)

    override val icon: Int = R.drawable.ic_barcode
}
