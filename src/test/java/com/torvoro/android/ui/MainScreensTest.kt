package com.torvoro.android.ui

import android.Manifest
import android.app.DownloadManager
import android.view.View
import com.torvoro.android.R
import com.torvoro.android.ui.barcode.BarcodeFragment
import com.torvoro.android.ui.dialog.UpdateAppDialog
import com.torvoro.data.Constants
import com.torvoro.data.EventRepository
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    @Test
    fun bottomBarOpensEachTab() {
        val app = openApp()
        assertEquals(R.id.eventFragment, app.destination)
        val tabs = listOf(R.id.historyFragment, R.id.buttonsFragment, R.id.barcodeFragment, R.id.settingsFragment, R.id.eventFragment)

        assertEquals(tabs, tabs.map { app.tap(it); app.destination })
    }

    @Test
    fun updateDialogDownloadsTheNewApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        UpdateAppDialog().show(main.get().supportFragmentManager, "DIALOG_UPDATE_APP")
        idle()
        main.recreate()
        idle()
        val dialog = main.get().supportFragmentManager.findFragmentByTag("DIALOG_UPDATE_APP") as UpdateAppDialog
        dialog.requireDialog().findViewById<View>(R.id.buttonInstall)!!.performClick()
        idle()

        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        assertEquals(Constants.apkUrl, shadowOf(downloads.getRequest(Preferences.config.apkDownloadId)).uri.toString())
    }

    @Test
    fun scannedBarcodeBecomesAnEvent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Preferences.barcodePreference.isSoundEnabled = false
        val app = openApp()
        app.tap(R.id.barcodeFragment)
        app.screen<BarcodeFragment>().binding.barcodeScanner.barcodeView.decoded("4006381333931")

        val saved = waitFor { runBlocking { GlobalContext.get().get<EventRepository>().getAllEvents() }.singleOrNull() }
        assertEquals(ActionEvent.Barcode.Event, saved.eventType)
    }
}
