package com.torvoro.android.ui

import android.Manifest
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentUserSettingsBindingImpl
import com.torvoro.android.model.ModelFacade
import com.torvoro.android.model.api.response.LogoutResponse
import com.torvoro.android.model.api.response.SignResponse
import com.torvoro.android.ui.login.LoginCodeFragment
import com.torvoro.android.ui.login.LoginForkFragment
import com.torvoro.android.ui.logout.LogoutFragment
import com.torvoro.android.ui.settings.SettingsFragment
import com.torvoro.android.ui.settings.user.UserSettingsFragment
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens' part of the login; the exchange with the server is tested with the network code. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private val code = "0123456789abcdef0123456789abcdef"
    private val signed = mutableListOf<String>()

    @Before
    fun serverAcceptsTheCode() {
        loadKoinModules(module(override = true) {
            single<ModelFacade> {
                object : ModelFacade {
                    override fun signWithCode(code: String) = Single.just(SignResponse().apply { this.code = "OK" }).also { signed += code }
                    override fun logout(imei: String) = Single.just(LogoutResponse().apply { code = "OK" })
                }
            }
        })
    }

    @Test
    fun logoutScreenLogsOut() {
        val app = openApp()
        app.tap(R.id.settingsFragment)
        app.screen<SettingsFragment>().binding.contentLayout.performClick()
        idle()
        (app.screen<UserSettingsFragment>().binding as FragmentUserSettingsBindingImpl).signOut.performClick()
        idle()
        app.screen<LogoutFragment>().binding.logoutButton.performClick()

        assertEquals(R.id.loginForkFragment, waitFor { app.destination.takeIf { it == R.id.loginForkFragment } })
    }

    @Test
    fun scannedQrCodeLogsInAndOpensSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = openApp(loggedIn = false)
        app.screen<LoginForkFragment>().binding.signUpButton.performClick()
        idle()
        app.screen<LoginCodeFragment>().binding.codeScanContainer.barcode.barcodeView.decoded(code)

        assertEquals(listOf(code), signed)
        assertEquals(R.id.settingsFragment, app.destination)
    }
}
