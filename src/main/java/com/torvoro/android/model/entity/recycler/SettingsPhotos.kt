/*
 * Photos settings row. Its enabled flag and its active-option count are computed from Preferences
 * on every access.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsPhotos : SettingsItem() {
    override val title: Text get() = Text.Resource(R.string.photos_settings_title)
    override val icon: Int get() = R.drawable.ic_camera

    override val isEnabled: Boolean
        get() {
            val prefs = Preferences
            // Enabled state is whatever Preferences.isAlwaysEnabled returns.
            return prefs.isAlwaysEnabled()
        }

    override val activeCount: Int
        get() {
            val prefs = Preferences
            // Counts the upload, download and take-photo flags, giving 0 to 3. For example, only
            // upload on gives 1.
            return booleanArrayOf(
                    prefs.photosPreference.isUploadPhotos,
                    prefs.photosPreference.isDownloadPhotos,
                    prefs.photosPreference.isTakePhoto
            ).count { it }
        }
}
