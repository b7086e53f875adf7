package com.torvoro.feature

import android.Manifest
import android.app.Application
import android.app.Notification
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Process
import android.service.notification.StatusBarNotification
import com.google.firebase.messaging.RemoteMessage
import com.patloew.rxlocation.FusedLocation
import com.torvoro.android.await
import com.torvoro.android.awaitSavedEvent
import com.torvoro.feature.base.MonitoringService
import com.torvoro.feature.gps.GpsHelper
import com.torvoro.feature.notification.MyFirebaseMessagingService
import com.torvoro.feature.notification.NotificationListener
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.BluetoothEvent
import com.torvoro.model.internal.event.NotificationEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Boot restarts monitoring; the system's Bluetooth broadcasts, posted notifications and push messages become saved events. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun bluetoothDeviceConnectedBecomesEvent() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = app.getSystemService(BluetoothManager::class.java)!!.adapter.getRemoteDevice("00:11:22:33:44:55")
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))

        assertEquals("00:11:22:33:44:55", (awaitSavedEvent(ActionEvent.Bluetooth.Event.Connected) as BluetoothEvent).deviceAddress)
    }

    @Test
    fun bluetoothAdapterOffBecomesEvent() {
        Preferences.BluetoothPreference.isBluetoothDisabledEvent = true
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))

        awaitSavedEvent(ActionEvent.Bluetooth.Event.Disabled)
    }

    @Test
    fun bootRestartsMonitoringAndLocationUpdates() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Preferences.GpsPreference.isTracking = true
        shadowOf(app).clearStartedServices()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

        await("location updates") { FusedLocation.requested.containsKey(GlobalContext.get().get<GpsHelper>().getLocationUpdatesPendingIntent()) }
        assertEquals(MonitoringService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun postedNotificationBecomesEvent() {
        Preferences.NotificationPreference.isNotificationEventEnabled = true
        val notification = Notification.Builder(app, "chat").setContentTitle("Anna").setContentText("See you at 5").build()
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        listener.onNotificationPosted(StatusBarNotification("org.chat", "org.chat", 1, null, 1000, 0, notification, Process.myUserHandle(), null, 0L))

        val event = awaitSavedEvent(ActionEvent.Notification.Event) as NotificationEvent
        assertEquals("org.chat: Anna, See you at 5", "${event.packageName}: ${event.title}, ${event.body}")
    }

    @Test
    fun pushMessageIsSavedAndItsTokenKept() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("push-token-1")
        service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Meeting").addData("body", "Room 4").build())

        assertEquals("Meeting", (awaitSavedEvent(ActionEvent.Notification.Action) as NotificationEvent).title)
        assertEquals("push-token-1", Preferences.Config.firebaseToken)
    }
}
