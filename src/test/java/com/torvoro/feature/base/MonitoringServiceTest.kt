package com.torvoro.feature.base

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.MediaStore
import com.torvoro.android.awaitSavedEvent
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.PhotoTakenEvent
import com.torvoro.model.internal.event.WifiEvent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowWifiInfo

/** MyApp starts MonitoringService, whose monitors turn a new photo and a Wi-Fi connection or disconnection into saved events. */
@RunWith(RobolectricTestRunner::class)
class MonitoringServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun monitorsStartedWithTheAppRecordANewPhotoAndWifiChanges() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)
        Preferences.PhotosPreference.isUploadPhotos = true
        Preferences.WifiPreference.isConnectedEvent = true
        val started = generateSequence { shadowOf(app).nextStartedService }.last { it.component!!.className == MonitoringService::class.java.name }
        val service = Robolectric.buildService(MonitoringService::class.java, started).create().startCommand(0, 1)

        Photos.taken = File(app.cacheDir, "IMG_1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        assertEquals("IMG_1.jpg", (awaitSavedEvent(ActionEvent.Photo.Event) as PhotoTakenEvent).name)

        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        fun connect(ssid: String) {
            shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
            callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        }
        connect("Office")
        assertEquals("Office", (awaitSavedEvent(ActionEvent.Wifi.Event.Connected) as WifiEvent).ssid)

        // Watched for disconnects only, the network joined is still the one reported as left.
        Preferences.WifiPreference.isConnectedEvent = false
        Preferences.WifiPreference.isDisconnectedEvent = true
        connect("Home")
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        assertEquals("Home", (awaitSavedEvent(ActionEvent.Wifi.Event.Disconnected) as WifiEvent).ssid)
        service.destroy()
    }

    /** The system's media store, holding one new photo. */
    class Photos : ContentProvider() {
        companion object { lateinit var taken: File }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf("_id", "_data", "_display_name")).apply { addRow(arrayOf(1L, taken.path, taken.name)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
