package com.torvoro.feature.gps

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.google.android.gms.common.api.Status
import com.torvoro.android.Helpers
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.torvoro.data.GpsCircleRepository
import com.torvoro.model.internal.GpsCircle
import com.patloew.rxlocation.RxLocation

import io.reactivex.Single
import io.reactivex.subjects.AsyncSubject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A missing permission comes back as a successful Status with code -1, not as an error, so callers
 * must check statusCode.
 */
class GpsHelper(private val context: Context, private val circleRepository: GpsCircleRepository) {

    val rxLocation: RxLocation = RxLocation(context)

    private var geofencePendingIntent: PendingIntent? = null
    private var locationUpdatesPendingIntent: PendingIntent? = null

    @SuppressLint("MissingPermission")
    fun addGeofences(): Single<Status> {
        // Registering all stored circles requires both fine and background location.
        val geofencingRequest = if (!Helpers.id.hasPermissions(context, ACCESS_FINE_LOCATION) || !Helpers.id.hasPermissions(context, ACCESS_BACKGROUND_LOCATION)) {
            Single.just(Status(-1, "Background location permission is needed"))
        } else {
            // INITIAL_TRIGGER_ENTER fires at once for circles the device is already inside.
            val requestBuilder = GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            getGeofences(circleRepository, requestBuilder).flatMap {
                rxLocation.geofencing().add(it.build(), getGeofencePendingIntent()!!)
            }
        }

        return geofencingRequest.doOnError { logError(it, "addGeofences") }.doOnSuccess { logStatus(it, "addGeofences") }
    }

    @SuppressLint("MissingPermission")
    fun addGeofence(circle: GpsCircle): Single<Status> {
        val geofencingRequest: Single<Status>
        val geofence = Helpers.id.toGeofence(circle)
        // When a circle cannot become a geofence, any geofence already registered under its id is
        // removed. Id 0 skips the removal and yields status -1 instead.
        if (geofence == null) {
            if (circle.id != 0L) {
                return removeGeofence(circle.id)
            }
            geofencingRequest = Single.just(Status(-1, "Provided gps circle cannot be converted to Geofence"))
        } else {
            // Unlike addGeofences, only fine location is checked here.
            geofencingRequest = if (!Helpers.id.hasPermissions(context, ACCESS_FINE_LOCATION)) {
                Single.just(Status(-1, "Location permission is needed"))
            } else {
                val geofencingRequestBuilder = GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                val request = geofencingRequestBuilder.addGeofence(geofence).build()
                rxLocation.geofencing().add(request, getGeofencePendingIntent()!!)
            }
        }
        return geofencingRequest.doOnError { logError(it, "addGeofence") }.doOnSuccess { logStatus(it, "addGeofence") }
    }

    /**
     * Geofences are keyed by the circle id as a string, so 42 becomes "42".
     */
    fun removeGeofence(id: Long?): Single<Status> {
        return rxLocation.geofencing().remove(listOf(id.toString()))
                .doOnError { logError(it, "removeGeofence") }.doOnSuccess { logStatus(it, "removeGeofence") }
    }

    fun removeAllGeofences(): Single<Status> {
        // Removal uses the same PendingIntent as adding, so it clears every geofence registered
        // with it.
        return rxLocation.geofencing().remove(getGeofencePendingIntent()!!)
                .doOnError { logError(it, "removeAllGeofences") }.doOnSuccess { logStatus(it, "removeAllGeofences") }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(minimumDeltaUpdate: Float): Single<Status> {
        val locationRequestUpdateSingle = if (!Helpers.id.hasPermissions(context, ACCESS_FINE_LOCATION) || !Helpers.id.hasPermissions(context, ACCESS_BACKGROUND_LOCATION)) {
            Single.just(Status(-1, "Background location permission is needed"))
        } else {
            // Updates come at most every 10000 ms (10 s), and only after moving minimumDeltaUpdate
            // metres.
            val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000).setSmallestDisplacement(minimumDeltaUpdate)
            rxLocation.location().requestUpdates(locationRequest, getLocationUpdatesPendingIntent()!!)
        }
        return locationRequestUpdateSingle.doOnError { logError(it, "requestLocationUpdates") }
                .doOnSuccess { logStatus(it, "requestLocationUpdates") }
    }

    /**
     * Stops the updates that requestLocationUpdates started (same PendingIntent).
     */
    fun removeLocationUpdates(): Single<Status> {
        return rxLocation.location().removeUpdates(getLocationUpdatesPendingIntent()!!)
                .doOnError { logError(it, "removeLocationUpdates") }.doOnSuccess { logStatus(it, "removeLocationUpdates") }
    }

    /**
     * The intent is created once and cached. It shares request code 0 with the location-updates
     * intent, but its different receiver class keeps the two distinct.
     */
    fun getGeofencePendingIntent(): PendingIntent? {
        if (geofencePendingIntent == null) {
            val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
            geofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return geofencePendingIntent
    }

    fun getLocationUpdatesPendingIntent(): PendingIntent? {
        if (locationUpdatesPendingIntent == null) {
            val intent = Intent(context, LocationUpdatesBroadcastReceiver::class.java)
            locationUpdatesPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return locationUpdatesPendingIntent
    }

    fun logStatus(status: Status, methodName: String) {
        Timber.d("%s ended with status: %d - %s", methodName, status.statusCode, status.statusMessage)
    }

    fun logError(e: Throwable?, methodName: String) {
        Timber.d(e, "%s ended with error", methodName)
    }
}

/**
 * Adds the geofences of all stored circles to [builder] and emits it once;
 * emits nothing when the repository holds no circles.
 */
fun getGeofences(circles: GpsCircleRepository, builder: GeofencingRequest.Builder): Single<GeofencingRequest.Builder> {
    // The repository is read on a background coroutine, and the subject hands the filled builder
    // back to the Rx chain, also to a subscriber that comes after the read has finished.
    val subject = AsyncSubject.create<GeofencingRequest.Builder>()
    GlobalScope.launch {
        val geofences = circles.getAllCircles().mapNotNull { Helpers.id.toGeofence(it) }
        if (geofences.isEmpty()) {
            return@launch
        }
        builder.addGeofences(geofences)
        subject.onNext(builder)
        subject.onComplete()
    }
    return subject.firstOrError()
}
