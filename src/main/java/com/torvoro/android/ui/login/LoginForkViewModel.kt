package com.torvoro.android.ui.login

import android.content.res.Resources
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.rallemex.teagger.ui.bindable

class LoginForkViewModel(private val resources: Resources) : AppViewModel() {
    // 54 is the data-binding id of logoutReason
    var logoutReason: String by bindable("", BR.logoutReason)

    /**
     * Any other stored value, including -1 after a fresh login, leaves logoutReason empty.
     */
    init {
        // Stored logout reason: 2 = automatic logout, 3 = logout because of the certificate
        when (Preferences.config.logoutReason) {
            2 -> {
                logoutReason = resources.getString(R.string.alert_auto_logout)
            }
            3 -> {
                logoutReason = resources.getString(R.string.alert_auto_logout_certificate)
            }
        }
    }
}
