package com.torvoro.android.ui.settings.general

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.torvoro.android.R
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.rallemex.teagger.ui.BR

class GeneralSettingsViewModel : AppViewModel() {

    val preference: Preferences.GeneralPreference get() = Preferences.general

    /**
     * Initial values are read from Preferences.general once, when the view model is created; each
     * setter block writes every change back.
     */
    var isSyncOrder: Boolean by BR.bindable(this, preference.syncOrder, intArrayOf(82)) {
        preference.syncOrder = it
    }

    var isSyncOnWifiOnly: Boolean by BR.bindable(this, preference.syncOnWifiOnly, intArrayOf(81)) {
        preference.syncOnWifiOnly = it
    }

    var darkModeType: Int by BR.bindable(this, preference.darkModeType, intArrayOf(15, 14)) {
        preference.darkModeType = it
    }

    /**
     * Enabling stores true at once and then asks for authentication; the failure callback sets
     * this back to false, which stores false and publishes nothing more.
     */
    var isBiometricsEnabled: Boolean by BR.bindable(this, preference.isBiometricsEnabled, intArrayOf(2)) { enabled ->
        preference.isBiometricsEnabled = enabled
        if (enabled) {
            // turn the setting back off when authentication fails
            publish(GeneralSettingsFragment.RequireAuthentication { isBiometricsEnabled = false })
        }
    }

    companion object {
        // night mode values in the order of the picker items
        val darkModeValues = intArrayOf(MODE_NIGHT_NO, MODE_NIGHT_YES, MODE_NIGHT_FOLLOW_SYSTEM)

        /**
         * Any value outside the three modes falls back to the system description.
         */
        fun getDarkModeDescriptionRes(mode: Int) = when (mode) {
            MODE_NIGHT_NO -> R.string.settings_general_darkmode_description_off
            MODE_NIGHT_YES -> R.string.settings_general_darkmode_description_on
            MODE_NIGHT_FOLLOW_SYSTEM -> R.string.settings_general_darkmode_description_system
            else -> R.string.settings_general_darkmode_description_system
        }
    }

}
