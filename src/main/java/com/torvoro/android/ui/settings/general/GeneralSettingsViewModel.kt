/*
 * Exposes the general preferences as bindable properties. Each one is declared with the stored
 * preference value and its binding ids, and its callback writes any assigned value back to the
 * preference. Enabling biometrics also asks the screen for authentication.
 */
package com.torvoro.android.ui.settings.general

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.rallemex.teagger.ui.bindable

class GeneralSettingsViewModel : AppViewModel() {

    /**
     * This is a getter, so every read goes to Preferences.generalPreference again rather than
     * holding on to one instance.
     */
    val preference: Preferences.GeneralPreference get() = Preferences.generalPreference

    var isSyncOrder: Boolean by bindable(preference.isSyncInOrder, BR.syncOrder) {
        preference.isSyncInOrder = it
    }

    var isSyncOnWifiOnly: Boolean by bindable(preference.isSyncOnWifiOnly, BR.syncOnWifiOnly) {
        preference.isSyncOnWifiOnly = it
    }

    /**
     * It also lists BR.darkModeString, so the bound description text refreshes together with the
     * mode.
     */
    var darkModeType: Int by bindable(preference.darkModeType, BR.darkModeType, BR.darkModeString) {
        preference.darkModeType = it
    }

    var isBiometricsEnabled: Boolean by bindable(preference.isBiometricsEnabled, BR.biometricsEnabled) { enabled ->
        preference.isBiometricsEnabled = enabled
        // Setting false, including from the failure callback, only stores the value and publishes
        // nothing, so turning the setting off cannot loop.
        if (enabled) {
            // turn the setting back off when authentication fails
            publish(GeneralSettingsFragment.RequireAuthentication { isBiometricsEnabled = false })
        }
    }

    companion object {
        // night mode values in the order of the picker items
        val darkModeValues = intArrayOf(MODE_NIGHT_NO, MODE_NIGHT_YES, MODE_NIGHT_FOLLOW_SYSTEM)

        fun getDarkModeDescriptionRes(mode: Int) = when (mode) {
            MODE_NIGHT_NO -> R.string.settings_general_darkmode_description_off
            MODE_NIGHT_YES -> R.string.settings_general_darkmode_description_on
            MODE_NIGHT_FOLLOW_SYSTEM -> R.string.settings_general_darkmode_description_system
            else -> R.string.settings_general_darkmode_description_system
        }
    }

}
