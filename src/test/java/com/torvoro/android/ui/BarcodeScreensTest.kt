package com.torvoro.android.ui

import android.Manifest
import android.content.Context
import android.os.Vibrator
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.journeyapps.barcodescanner.CameraPreview
import com.torvoro.android.Helpers
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentBarcodeBindingImpl
import com.torvoro.android.ui.barcode.BarcodeFragment
import com.torvoro.data.EventRepository
import com.torvoro.feature.scanner.ScannerSounds
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.BarcodeEvent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class BarcodeScreensTest {
    private fun barcodeTab(): BarcodeFragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = openApp()
        app.tap(R.id.barcodeFragment)
        return app.screen()
    }

    @Test
    fun switchesSetTheScannerAndTheExtraEntryIsSavedWithTheBarcode() {
        val scanner = barcodeTab()
        val switches = scanner.binding as FragmentBarcodeBindingImpl
        listOf(switches.frontCameraSwitch, switches.torchSwitch, switches.extraEntrySwitch).forEach { it.performClick() }
        idle()
        val barcodeView = scanner.binding.barcodeScanner.barcodeView
        assertEquals(1, barcodeView.cameraSettings.requestedCameraId)
        assertTrue(CameraPreview::class.java.getDeclaredField("torchOn").apply { isAccessible = true }.getBoolean(barcodeView))
        barcodeView.decoded("4006381333931")
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        dialog.findViewById<EditText>(R.id.barcode_additional_entry)!!.setText("Dock 2")
        dialog.findViewById<Toolbar>(R.id.barcode_toolbar)!!.menu.performIdentifierAction(R.id.action_save, 0)

        val saved = waitFor { runBlocking { GlobalContext.get().get<EventRepository>().getAllEvents() }.singleOrNull() }
        assertEquals("Dock 2", (saved as BarcodeEvent).additionalContent)
    }

    @Test
    fun scanBeepsVibratesAndLeavesTheListAfterTheDelay() {
        val context = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Helpers.id.getFileUri(ScannerSounds.getSelectedFile(context), context)), ShadowMediaPlayer.MediaInfo(200, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        Preferences.barcodePreference.isSoundEnabled = true
        Preferences.barcodePreference.isVibrationEnabled = true
        val scanner = barcodeTab().also { it.binding.barcodeScanner.barcodeView.decoded("4006381333931") }
        waitFor { players.singleOrNull()?.takeIf { it.state == ShadowMediaPlayer.State.STARTED } }

        assertEquals(1, scanner.viewModel.scannedItems.size)
        assertEquals(200, shadowOf(context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(Preferences.barcodePreference.scanDelay.toLong()))
        assertEquals(0, scanner.viewModel.scannedItems.size)
    }
}
