/*
 * Backs the screen for creating or editing one GPS circle. On creation it loads an existing circle
 * by id, or builds a default circle around a given center and fills in its address by reverse
 * geocoding; with neither argument it navigates back. Diameter edits go through a distance dialog
 * whose listener changes the current circle and republishes it. Saving inserts the circle and then
 * registers a geofence with the returned id. Deleting waits for user confirmation, then removes
 * the circle from the repository and its geofence.
 */
package com.torvoro.android.ui.settings.gps

import androidx.lifecycle.viewModelScope
import android.content.res.Resources
import com.torvoro.android.BR
import com.torvoro.data.GpsCircleRepository
import com.torvoro.feature.gps.GpsHelper
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.Distance
import com.torvoro.model.internal.GpsCircle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

class EditGpsCircleViewModel(
    val args: EditGpsCircleFragmentArgs,
    val gpsHelper: GpsHelper,
    val circles: GpsCircleRepository,
    val resources: Resources
) : AppViewModel() {

    /**
     * The setter notifies bindings on every assignment, even of the same instance, so code that
     * changes fields in place reassigns the circle to refresh the UI.
     */
    var circle: GpsCircle? = null
        set(value) {
            field = value
            // notify bindings that the circle changed
            notifyPropertyChanged(this, BR.gpsCircle)
        }

    init {
        // Any non-negative id means an existing circle; the -1 default from the args skips
        // loading.
        if (args.circleId >= 0) {
            viewModelScope.launch {
                val loadedCircle = circles.getCircleById(args.circleId)
                // The fragment receives the loaded circle before it is stored here and bindings
                // are notified.
                publish(EditGpsCircleFragment.UpdateCircle(loadedCircle))
                circle = loadedCircle
            }
        } else if (args.center != null) {
            val prefs = Preferences.Companion
            // The new circle's diameter comes from the saved tracking distance, with its unit
            // stored as an ordinal and converted back here.
            val newCircle = GpsCircle.buildDefaultCircle(
                args.center!!.latitude,
                args.center!!.longitude,
                prefs.gpsPreference.trackingDistance,
                Distance.DistanceUnit.fromCompatOrdinal(prefs.gpsPreference.trackingDistanceUnit)
            )
            publish(EditGpsCircleFragment.UpdateCircle(newCircle))
            circle = newCircle
            // reverse-geocode the center to fill in the circle's address
            gpsHelper.rxLocation.geocoding()
                .fromLocation(null, args.center!!.latitude, args.center!!.longitude, 1)
                .map { addresses ->
                    if (addresses.size > 0) addresses[0] else null
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ address ->
                    if (address != null) {
                        // Setting the address changes the circle in place and does not run the
                        // setter.
                        circle?.address = GpsCircle.getAddressString(address)
                        // Assigning the circle to itself runs the setter so bindings show the new
                        // address.
                        circle = circle
                    }
                }, { throwable -> Timber.e(throwable, "Reverse geocode observable onError") }).add()
        } else {
            // Neither a usable id nor a center was given, so there is nothing to edit.
            navigateBack()
        }
    }

    /**
     * A non-null dialog only gets a new listener. With null, a new dialog opens, seeded with the
     * current diameter, and nothing happens if there is no circle yet.
     */
    fun editDiameter(dialog: EditDistanceDialog?) {
        if (dialog != null) {
            dialog.distanceListener = object : EditDistanceDialog.EditDistanceDialogListener {
                override fun onDistanceSelected(distance: Distance) {
                    updateDiameter(this@EditGpsCircleViewModel, distance)
                }
            }
        } else {
            val distance = circle?.let { Distance(it.diameterValue, it.diameterUnit) } ?: return
            publish(EditDistanceDialog.Launch(
                distance,
                object : EditDistanceDialog.EditDistanceDialogListener {
                    override fun onDistanceSelected(distance: Distance) {
                        updateDiameter(this@EditGpsCircleViewModel, distance)
                    }
                }
            ))
        }
    }

    /**
     * Suspends until the user answers. Positive resumes normally; negative cancels the
     * continuation, which throws in the caller.
     */
    private suspend fun confirmDelete() =
        suspendCancellableCoroutine<Unit> { continuation ->
            publish(
                EditGpsCircleFragment.ShowDeleteDialog(
                    onPositivePressed = {
                        continuation.resume(Unit)
                    },
                    onNegativePressed = {
                        continuation.cancel()
                    }
                )
            )
        }

    /**
     * The repository delete runs before the geofence removal, which is awaited until its Rx
     * completion finishes.
     */
    private suspend fun deleteCircle() {
        circle?.let {
            circles.deleteCircle(it)
            gpsHelper.removeGeofence(it.id)
                .await()
        }
    }

    fun deleteButtonClicked() {
        viewModelScope.launch {
            // runCatching also catches the cancellation from a negative answer, so declining or
            // any delete failure skips onSuccess and the screen stays open.
            runCatching {
                confirmDelete()
                deleteCircle()
            }.onSuccess {
                navigateBack()
            }
        }
    }

    fun save(circle: GpsCircle) {
        viewModelScope.launch {
            runCatching {
                // The geofence gets a copy carrying the id returned by the insert, not the passed
                // circle.
                val id = circles.insertCircle(circle)
                gpsHelper.addGeofence(circle.cloneWithId(id))
                    .await()
            }.onFailure { throwable ->
                Timber.w(throwable)
            }
            // Navigates back whether or not the insert or geofence succeeded; failures are only
            // logged.
            navigateBack()
        }
    }

    companion object {
        /**
         * Changes the current circle in place, then reassigns it to notify bindings and publishes
         * it so the fragment redraws. If there is no circle, nothing changes or is published.
         */
        private fun updateDiameter(model: EditGpsCircleViewModel, distance: Distance) {
            val newCircle = model.circle
            newCircle?.diameterValue = distance.value
            newCircle?.diameterUnit = distance.unit
            model.circle = newCircle
            model.circle?.let {
                model.publish(EditGpsCircleFragment.UpdateCircle(it))
            }
        }
    }
}
