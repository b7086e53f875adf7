package com.torvoro.android.model.action

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import com.torvoro.data.EventRepository
import com.torvoro.feature.alarm.ui.AlarmActivity
import com.torvoro.feature.web.ui.WebViewActivity
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.PhotoTakenEvent
import com.torvoro.network.gateway.Action
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each server action reaches its worker the way SyncWork hands it over, and ends in its result and a saved event. */
@RunWith(RobolectricTestRunner::class)
class ActionWorkersTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun savePhotoWritesTheFile() {
        Preferences.PhotosPreference.isDownloadPhotos = true
        val event = arrive("save_photo", mapOf("filename" to "sent.jpg", "data" to byteArrayOf(1, 2, 3)), ActionEvent.Photo.Action.Save)
        assertEquals(listOf<Byte>(1, 2, 3), File((event as PhotoTakenEvent).filename!!).readBytes().toList())
    }

    @Test
    fun openWebOpensThePage() {
        Preferences.WebPreference.isOpenWebsite = true
        arrive("open_browser", mapOf("url" to "https://example.org/"), ActionEvent.Web.Action.Open)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity.ACTION_OPEN_WEB, started.action)
        assertEquals("https://example.org/", started.getStringExtra(WebViewActivity.EXTRA_URL))
    }

    @Test
    fun closeWebClosesThePage() {
        Preferences.WebPreference.isCloseWebsite = true
        arrive("close_browser", emptyMap(), ActionEvent.Web.Action.Close)
        assertEquals(WebViewActivity.ACTION_CLOSE_WEB, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun wifiOnAndOff() {
        val wifi = app.getSystemService(WifiManager::class.java)!!
        wifi.isWifiEnabled = false
        Preferences.WifiPreference.isWifiEnableAction = true
        arrive("enable_wifi", emptyMap(), ActionEvent.Wifi.Action.Enable)
        assertTrue(wifi.isWifiEnabled)
        Preferences.WifiPreference.isWifiDisableAction = true
        arrive("disable_wifi", emptyMap(), ActionEvent.Wifi.Action.Disable)
        assertTrue(!wifi.isWifiEnabled)
    }

    @Test
    fun initiateCallCallsTheNumber() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS)
        Preferences.CallPreference.isInitiateCallAction = true
        arrive("make_call", mapOf("number" to "5550100"), ActionEvent.Call.Action.Outgoing.Start)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, started.action)
        assertEquals("tel:5550100", started.dataString)
    }

    @Test
    fun prepareCallOpensTheDialer() {
        Preferences.CallPreference.isPrepareCallAction = true
        arrive("prepare_call", mapOf("number" to "5550100"), ActionEvent.Call.Action.Outgoing.Prepare)
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun takePhotoWithoutACameraFailsAndSavesNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Preferences.PhotosPreference.isTakePhoto = true
        // Robolectric's camera service has no camera, so no photo can be taken.
        assertEquals(false, runAction("take_photo", mapOf("lensFacing" to 1, "flashMode" to "OFF")))
        assertTrue(runBlocking { GlobalContext.get().get<EventRepository>().getAllEvents() }.isEmpty())
    }

    @Test
    fun ringModeIsChanged() {
        Preferences.CallPreference.isChangeRingmode = true
        arrive("change_ringmode", mapOf("mode" to AudioManager.RINGER_MODE_VIBRATE), ActionEvent.Ringmode.Action)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, app.getSystemService(AudioManager::class.java)!!.ringerMode)
    }

    @Test
    @Suppress("DEPRECATION")
    fun bluetoothOnAndOff() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        adapter.disable()
        Preferences.BluetoothPreference.isBluetoothEnableAction = true
        arrive("enable_bluetooth", emptyMap(), ActionEvent.Bluetooth.Action.Enable)
        assertTrue(adapter.isEnabled)
        Preferences.BluetoothPreference.isBluetoothDisableAction = true
        arrive("disable_bluetooth", emptyMap(), ActionEvent.Bluetooth.Action.Disable)
        assertTrue(!adapter.isEnabled)
    }

    @Test
    fun alarmRingsAndOpensTheAlarmScreen() {
        arrive("alarm", mapOf("title" to "Fire drill", "message" to "Leave now"), ActionEvent.Alarm.Action)
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2000))
        assertEquals(AlarmActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(shadows = [HostCameraSession::class, HostCameraFrame::class])
    fun takePhotoSavesThePhoto() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Preferences.PhotosPreference.isTakePhoto = true
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", HostCameraSession.backCamera())
        val event = arrive("take_photo", mapOf("lensFacing" to 1, "flashMode" to "OFF"), ActionEvent.Photo.Action.Take)
        assertTrue(File((event as PhotoTakenEvent).filename!!).length() > 0)
    }

    /** The action succeeds and saves its event. */
    private fun arrive(type: String, bundle: Map<String, Any?>, event: ActionEvent) = runBlocking {
        assertTrue(runAction(type, bundle))
        GlobalContext.get().get<EventRepository>().getAllEvents().single { it.eventType == event }
    }

    /** The first enabled worker of the action's type runs it, as SyncWork does. */
    private fun runAction(type: String, bundle: Map<String, Any?>) = runBlocking {
        val action = Action(type.hashCode(), type, bundle)
        ActionWorkers.workers.first { it.actionType == action.type && it.isEnabled }.processAction(action).getOrThrow()
    }
}
