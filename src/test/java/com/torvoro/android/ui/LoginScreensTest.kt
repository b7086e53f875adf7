package com.torvoro.android.ui

import android.Manifest
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentUserSettingsBindingImpl
import com.torvoro.android.ui.login.LoginCodeFragment
import com.torvoro.android.ui.login.LoginForkFragment
import com.torvoro.android.ui.logout.LogoutFragment
import com.torvoro.android.ui.settings.SettingsFragment
import com.torvoro.android.ui.settings.user.UserSettingsFragment
import com.torvoro.model.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login screens against the stand-in server; login by a typed code is in ServerJobsTest. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    @Test
    fun logoutScreenLogsOutAndClearsData() {
        val app = openApp()
        app.tap(R.id.settingsFragment)
        app.screen<SettingsFragment>().binding.contentLayout.performClick()
        idle()
        (app.screen<UserSettingsFragment>().binding as FragmentUserSettingsBindingImpl).signOut.performClick()
        idle()
        app.screen<LogoutFragment>().binding.logoutButton.performClick()

        assertEquals(R.id.loginForkFragment, waitFor { app.destination.takeIf { it == R.id.loginForkFragment } })
        assertNull(Preferences.Config.certificate)
        assertEquals(CODE, standIn.posts.last { it.first == "signout" }.second["token"])
    }

    @Test
    fun scannedQrCodeLogsInAndOpensSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = openApp(loggedIn = false)
        app.screen<LoginForkFragment>().binding.signUpButton.performClick()
        idle()
        app.screen<LoginCodeFragment>().binding.codeScanContainer.barcode.barcodeView.decoded(CODE)

        assertEquals(R.id.settingsFragment, waitFor { app.destination.takeIf { it == R.id.settingsFragment } })
        assertEquals(CODE, Preferences.Config.token)
    }
}
