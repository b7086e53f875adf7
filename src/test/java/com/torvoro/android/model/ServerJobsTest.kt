package com.torvoro.android.model

import android.Manifest
import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvoro.android.R
import com.torvoro.android.await
import com.torvoro.android.databinding.ActivitySettingsBindingImpl
import com.torvoro.android.ui.CODE
import com.torvoro.android.ui.MainActivity
import com.torvoro.android.ui.destination
import com.torvoro.android.ui.events.swipe.SwipeEventDetailFragment
import com.torvoro.android.ui.firstEventRow
import com.torvoro.android.ui.idle
import com.torvoro.android.ui.logIn
import com.torvoro.android.ui.login.LoginCodeFragment
import com.torvoro.android.ui.login.LoginForkFragment
import com.torvoro.android.ui.openApp
import com.torvoro.android.ui.startApp
import com.torvoro.android.ui.screen
import com.torvoro.android.ui.settings.SettingsFragment
import com.torvoro.android.ui.shownWords
import com.torvoro.android.ui.standIn
import com.torvoro.android.ui.tap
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Login, sync, server action, certificate renewal and removal against the stand-in server (stubs/server), started once for the run. */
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
        assertEquals("Version 1.0", (app.screen<SettingsFragment>().binding as ActivitySettingsBindingImpl).appVersionText.text.toString())
        // The next start keeps the user logged in.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        assertEquals(R.id.eventFragment, next.destination)
        assertEquals(View.VISIBLE, next.binding.bottomNavigation.visibility)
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
    fun statsActionSendsTheStatsItAsksFor() {
        val phone = RuntimeEnvironment.getApplication()
        shadowOf(phone).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        // A phone always holds the battery's sticky broadcast.
        phone.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80))
        val app = openApp()
        server.actions += mapOf("id" to 42, "type" to "device_stats", "bundle" to mapOf("isMemory" to false))
        koin.get<Sync>().setSyncEnabled(true)

        waitFor("stats sent") { server.events.any { (it["bundle"] as Map<*, *>)["action_id"] == 42 } }
        val stats = server.events.single { (it["bundle"] as Map<*, *>)["action_id"] == 42 }["bundle"] as Map<*, *>
        assertEquals(80, (stats["battery"] as Map<*, *>)["charge_level"])
        assertNull(stats["memory"])
        // The user opens the stats event from the History tab: its page shows the level sent, under its label.
        app.tap(R.id.historyFragment)
        app.firstEventRow().cardView.performClick()
        idle()
        val level = app.screen<SwipeEventDetailFragment>().binding.pager.shownWords("80 %")
        val block = level.parent as ViewGroup
        assertEquals(phone.getString(R.string.event_detail_stats_battery_level_title), (block.getChildAt(block.indexOfChild(level) - 1) as TextView).text.toString())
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
    fun byeWithRemovedDeviceLogsOutAfterTheScreenTurned() {
        val main = startApp()
        main.recreate()
        idle()
        val crashes = mutableListOf<Throwable>()
        val phone = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, crash -> crashes += crash } // on a phone the app would die here
        server.byeCode = "IM404"
        try {
            koin.get<Sync>().setSyncEnabled(true)
            waitFor("the login screen") { main.get().destination == R.id.loginForkFragment }
        } finally {
            server.byeCode = null
            Thread.currentThread().uncaughtExceptionHandler = phone
        }
        assertEquals(listOf(2, null, emptyList<Throwable>()), listOf(Preferences.Config.logoutReason, Preferences.Config.certificate, crashes))
    }

    private fun waitFor(what: String, done: () -> Boolean) = await(what, seconds = 30, done = done)
}
