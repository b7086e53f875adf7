package com.torvoro.feature.gps

import android.Manifest
import android.app.Application
import android.app.job.JobScheduler
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationResult
import com.patloew.rxlocation.Geofencing
import com.torvoro.android.await
import com.torvoro.android.awaitSavedEvent
import com.torvoro.data.GpsCircleRepository
import com.torvoro.model.Preferences
import com.torvoro.model.definition.Distance
import com.torvoro.model.internal.GpsCircle
import kotlinx.coroutines.runBlocking
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.GpsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** GPS switched on registers the stored circles with Play services (the stand-in), which hands geofence transitions and location updates to the app through GpsHelper's pending intents. */
@RunWith(RobolectricTestRunner::class)
class GpsReceiversTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val gpsHelper get() = GlobalContext.get().get<GpsHelper>()
    private val location = Location("fused").apply { latitude = 50.08; longitude = 14.42 }

    @Test
    fun geofenceEnterBecomesGpsEvent() {
        val geofence = Geofence.Builder().setRequestId("7").setCircularRegion(50.08, 14.42, 100f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        val transition = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(SafeParcelableSerializer.serializeToBytes(geofence as SafeParcelable)))
            .putExtra("com.google.android.location.intent.extra.triggering_location", location)
        gpsHelper.getGeofencePendingIntent()!!.send(app, 0, transition)
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver hands the transition to the job service, which a phone's JobScheduler then runs (Robolectric's runs none).
        assertNotNull(app.getSystemService(JobScheduler::class.java)!!.getPendingJob(573))
        val service = Robolectric.buildService(GeofenceTransitionsJobIntentService::class.java).create().get()
        service.onHandleWork(transition)

        assertEquals(7L, (awaitSavedEvent(ActionEvent.Location.Event.Geofence.Enter) as GpsEvent).circleId)
    }

    @Test
    fun gpsSwitchedOnRegistersTheStoredCirclesAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Preferences.GpsPreference.isCircles = true
        runBlocking { GlobalContext.get().get<GpsCircleRepository>().insertCircle(GpsCircle("Office", "", true, true, 50.08, 14.42, 200, Distance.DistanceUnit.METER, 9)) }
        shadowOf(app.getSystemService(LocationManager::class.java)!!).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))

        await("geofence of circle 9") { Geofencing.registered["9"] == gpsHelper.getGeofencePendingIntent() }
    }

    @Test
    fun locationUpdateBecomesGpsEvent() {
        val update = Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(location)))
        gpsHelper.getLocationUpdatesPendingIntent()!!.send(app, 0, update)

        assertEquals(50.08, (awaitSavedEvent(ActionEvent.Location.Event.Changed) as GpsEvent).latitude, 1e-6)
    }
}
