/*
 * View model for user settings, holding no state beyond what AppViewModel provides.
 */
package com.torvoro.android.ui.settings.user

import com.torvoro.feature.ui.base.AppViewModel

class UserSettingsViewModel : AppViewModel() {

    companion object
}
