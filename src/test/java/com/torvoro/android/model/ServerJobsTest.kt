package com.torvoro.android.model

import com.torvoro.android.R
import com.torvoro.android.await
import com.torvoro.android.ui.destination
import com.torvoro.android.ui.idle
import com.torvoro.android.ui.login.LoginCodeFragment
import com.torvoro.android.ui.login.LoginCodeState
import com.torvoro.android.ui.login.LoginCodeViewModel
import com.torvoro.android.ui.login.LoginForkFragment
import com.torvoro.android.ui.logout.LogoutViewModel
import com.torvoro.android.ui.openApp
import com.torvoro.android.ui.screen
import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.feature.web.ui.WebViewActivity
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.BarcodeEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/** Login, sync, server action, certificate renewal and logout against the stand-in server (stubs/server), started once for the run. */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    private val server = standIn
    private val koin get() = GlobalContext.get()

    @Test
    fun codeTypedIntoTheLoginScreenLogsIn() {
        val app = openApp(loggedIn = false)
        app.screen<LoginForkFragment>().binding.loginButton.performClick()
        idle()
        val form = app.screen<LoginCodeFragment>().binding.codeEnterContainer
        form.codeInput.setText(CODE)
        idle()
        form.submitButton.performClick()

        waitFor("settings after login") { app.destination == R.id.settingsFragment }
        assertEquals(CODE, Preferences.Config.token)
        assertTrue(Preferences.Config.certificate!!.startsWith("-----BEGIN CERTIFICATE-----"))
        assertEquals("user@standin.invalid", Preferences.UserPreference.email)
    }

    @Test
    fun savedEventIsSentBySyncAndMarkedSynced() {
        logIn()
        val repository = koin.get<EventRepository>()
        runBlocking { repository.saveAndSync(BarcodeEvent("4006381333931")) }

        waitFor("event synced") { runBlocking { repository.getAllEvents() }.single { it is BarcodeEvent }.uploadDate > 0 }
        assertEquals("4006381333931", (server.events.last()["bundle"] as Map<*, *>)["data"])
    }

    @Test
    fun serverActionReachesItsWorker() {
        logIn()
        Preferences.WebPreference.isOpenWebsite = true
        server.actions += mapOf("id" to 41, "type" to "open_browser", "bundle" to mapOf("url" to "https://example.org/"))
        koin.get<Sync>().setSyncEnabled(true)

        waitFor("action acknowledged") { server.acknowledgements.any { it["id"] == 41 } }
        assertEquals(0, server.acknowledgements.last { it["id"] == 41 }["status"])
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun certificateNearItsEndIsRenewedInHello() {
        server.certificateDays = 20
        try {
            logIn()
        } finally {
            server.certificateDays = 365
        }
        val first = Preferences.Config.certificate
        koin.get<Sync>().setSyncEnabled(true)

        waitFor("certificate renewed") { Preferences.Config.certificate != first }
        assertTrue(server.hellos.last()["csr"].toString().contains("CERTIFICATE REQUEST"))
    }

    @Test
    fun logoutClearsData() {
        logIn()
        koin.get<LogoutViewModel>().apply { password = "secret" }.logout()

        waitFor("logged out") { Preferences.Config.certificate == null && Preferences.Config.isLoggedOut }
        assertEquals(CODE, server.posts.last { it.first == "signout" }.second["token"])
    }

    @Test
    fun byeWithRemovedDeviceLogsOut() {
        logIn()
        server.byeCode = "IM404"
        try {
            koin.get<Sync>().setSyncEnabled(true)
            waitFor("logged out") { Preferences.Config.logoutReason == 2 }
        } finally {
            server.byeCode = null
        }
        assertNull(Preferences.Config.certificate)
    }

    private fun logIn() {
        val viewModel = koin.get<LoginCodeViewModel> { parametersOf(LoginCodeState.Enter) }
        LoginCodeState.Enter.code = CODE
        viewModel.submitCode(LoginCodeState.Enter.code)
        waitFor("login") { !LoginCodeState.Enter.isLoggingIn }
        assertNull(LoginCodeState.Enter.errorCode)
    }

    private fun waitFor(what: String, done: () -> Boolean) = await(what, seconds = 30, done = done)

    companion object {
        const val CODE = "0123456789abcdef0123456789ABCDEF"
        val standIn by lazy { StandInServer().also { it.useForThisRun() } }
    }
}
