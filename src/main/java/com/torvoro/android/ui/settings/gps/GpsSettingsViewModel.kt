/*
 * Backs the GPS settings screen: tracking and circle switches plus a tracking distance, each
 * seeded from Preferences.gpsPreference and written back on change. Tracking and distance changes
 * re-run updateGpsLocation against gpsHelper, circle changes add or remove all geofences, and
 * refresh loads the circle count.
 */
package com.torvoro.android.ui.settings.gps

import android.content.Context
import com.torvoro.android.BR
import com.torvoro.android.Helpers

import com.torvoro.android.model.ModelFacade
import com.torvoro.data.GpsCircleRepository
import com.torvoro.feature.base.tool.subscribeK
import com.torvoro.feature.gps.GpsHelper
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.definition.Distance
import com.rallemex.teagger.ui.bindable

class GpsSettingsViewModel(
    private val model: ModelFacade,
    private val context: Context,
    private val gpsHelper: GpsHelper,
    private val circles: GpsCircleRepository
) : AppViewModel() {

    companion object {
        /**
         * A getter, so each access reads Preferences.gpsPreference afresh instead of holding one
         * copy.
         */
        private val gpsPreference: Preferences.GpsPreference get() = Preferences.gpsPreference
    }

    /**
     * Picks the call from isGpsTracking: start updates using the current distance converted to
     * meters, or stop them; either result then goes to subscribeK.
     */
    private fun updateGpsLocation() {
        (if (isGpsTracking)
            gpsHelper.requestLocationUpdates(distance.toMeters())
        else
            gpsHelper.removeLocationUpdates())
            .subscribeK()
    }

    /**
     * The dialog argument is ignored; the event carries the current distance, and its callback
     * assigns the picked value to distance, the property that persists it.
     */
    fun showEditDistance(@Suppress("UNUSED_PARAMETER") dialog: EditDistanceDialog? = null) {
        publish(
            EditDistanceDialog.Launch(
                distance
            ) {
                distance = it
            }
        )
    }

    // The int arrays hold the data-binding ids notified on change.
    var isGpsTracking: Boolean by Helpers.id.enforcing(this, gpsPreference.isTracking, intArrayOf(BR.gpsTracking), { newValue ->
        updateGpsLocation()

        gpsPreference.isTracking = newValue
    }) { Helpers.id.hasPermissions(context, ActionEvent.Location.Event.Changed.permissions) }

    var isGpsCircles: Boolean by Helpers.id.enforcing(this, gpsPreference.isCircles, intArrayOf(BR.gpsCircles), { newValue ->
        (if (isGpsCircles)
            gpsHelper.addGeofences().ignoreElement()
        else
            gpsHelper.removeAllGeofences().ignoreElement())
            .subscribeK()

        gpsPreference.isCircles = newValue
    }) { Helpers.id.hasPermissions(context, ActionEvent.Location.Event.Geofence.Enter.permissions) }

    /**
     * Built from the stored value and its compat-ordinal unit; the same compat ordinal is written
     * back below, so the stored pair round-trips.
     */
    var distance by bindable(
        Distance(gpsPreference.trackingDistance, Distance.DistanceUnit.fromCompatOrdinal(gpsPreference.trackingDistanceUnit)),
        *intArrayOf(BR.distance, BR.showDistanceWarning)
    ) {
        updateGpsLocation()
        gpsPreference.trackingDistance = it.value
        gpsPreference.trackingDistanceUnit = it.unit.getCompatOrdinal()
    }

    var activeCount by bindable(0, BR.activeCount)

    override suspend fun refresh() {
        // activeCount stays 0 until this loads the count from circles.
        activeCount = circles.getCount()
    }

}
