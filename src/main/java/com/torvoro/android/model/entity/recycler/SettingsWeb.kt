/*
 * Web settings row. It counts the open-website and close-website flags, and its enabled state is
 * read from Preferences.isAlwaysAvailable on each access.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsWeb : SettingsItem() {
    override val title: Text get() = Text.Resource(R.string.web_settings_title)

    override val icon: Int get() = R.drawable.ic_web

    override val activeCount: Int
        get() {
            val prefs = Preferences
            // Result is 0, 1 or 2. For example, both flags on gives 2.
            return booleanArrayOf(
                    prefs.webPreference.isOpenWebsite,
                    prefs.webPreference.isCloseWebsite
            ).count { it }
        }

    override val isEnabled: Boolean
        get() {
            val prefs = Preferences
            return prefs.isAlwaysAvailable()
        }

}
