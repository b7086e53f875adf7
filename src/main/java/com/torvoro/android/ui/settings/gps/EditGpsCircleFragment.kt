/*
 * Shows one GPS circle on a map the user cannot move, and offers to delete it. The view model is
 * built from the "center" and "circleId" arguments. The map comes through MapObservableProvider;
 * each use takes only its first emission and keeps the subscription in disposables until
 * onDestroy. The view model drives the screen by publishing UpdateCircle to redraw and
 * ShowDeleteDialog to confirm a delete. After a restore, a distance dialog that survived is handed
 * back to the view model.
 */
package com.torvoro.android.ui.settings.gps

import com.torvoro.android.Helpers
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityEditGpsCircleBinding
import com.torvoro.android.model.rxbus.MapObservableProvider
import com.torvoro.feature.ui.base.AppFragment
import com.torvoro.model.internal.GpsCircle
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.io.Serializable
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EditGpsCircleFragment : AppFragment<EditGpsCircleViewModel, ActivityEditGpsCircleBinding>(), CoroutineScope by MainScope() {
    /**
     * Stays null when no SupportMapFragment is found under R.id.map. Gesture setup and showCircle
     * then do nothing.
     */
    private var mapProvider: MapObservableProvider? = null

    override val layoutId: Int = R.layout.activity_edit_gps_circle

    /**
     * Reads the arguments by hand: an absent "center" becomes null and an absent "circleId"
     * becomes -1.
     */
    override val viewModel: EditGpsCircleViewModel by viewModel {
        val bundle = requireArguments()
        // The bundle needs a class loader that can see LatLng before its parcelled value can be
        // read.
        bundle.classLoader = EditGpsCircleFragmentArgs::class.java.classLoader
        val center = if (bundle.containsKey("center")) {
            if (!Parcelable::class.java.isAssignableFrom(LatLng::class.java)
                && !Serializable::class.java.isAssignableFrom(LatLng::class.java)
            ) {
                throw UnsupportedOperationException(
                    LatLng::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.get("center") as LatLng?
        } else {
            null
        }
        val circleId = if (bundle.containsKey("circleId")) bundle.getLong("circleId") else -1L
        parametersOf(EditGpsCircleFragmentArgs(center, circleId))
    }
    private val disposables = CompositeDisposable()

    override fun onSetup() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a stored circle can be deleted: the default -1, or 0, hides the button.
        binding.deleteButton.visibility =
            if (viewModel.args.circleId > 0L) View.VISIBLE else View.GONE

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.let {
            mapProvider = MapObservableProvider(it)
            mapFragment.view?.isClickable = false
        }

        // Once the map is ready, all gestures are turned off so the framed circle stays in view.
        mapProvider
            ?.observeMap()
            ?.take(1)
            ?.subscribe({
                val settings = it.uiSettings
                try {
                    settings.setAllGesturesEnabled(false)
                } catch (e: RemoteException) {
                    // RuntimeRemoteException is unchecked. When it is thrown inside this consumer,
                    // RxJava passes it to the error consumer below, which only logs it.
                    throw RuntimeRemoteException(e)
                }
            }, {
                Timber.d(it)
            })
            ?.let {
                disposables.add(it)
            }

        showCircle(viewModel.circle)

        // find a previously created dialog that was restored with the screen and hand it to the
        // view model
        if (savedInstanceState != null) {
            showCircle(viewModel.circle)
            var dialogToHandle: EditDistanceDialog? = null
            // Nothing is handed over when no dialog is found or the one found is no longer added.
            EditDistanceDialog.findDialog(this)?.also {
                // A restored dialog is added again, and it lost its listener with the old screen.
                if (it.isAdded) dialogToHandle = it
                dialogToHandle?.also { dialog ->
                    viewModel.editDiameter(dialog)
                }
            }
        }
    }

    fun showCircle(circle: GpsCircle?) {
        // A null circle leaves whatever the map shows unchanged.
        if (circle == null) return

        val center = Helpers.id.center(circle)
        val radius = circle.radiusInMeters
        mapProvider
            ?.observeMap()
            ?.take(1)
            ?.subscribe(Consumer {
                // Corners placed sqrt(2)·r away at bearings 45° and 225° give a box whose sides
                // lie r from the center. For r = 100 m, each corner is about 141 m out and the box
                // is about 200 m across, so the whole circle fits.
                val northeast = Helpers.id.computeOffset(center, radius * sqrt(2.0), 45.0)
                val southwest = Helpers.id.computeOffset(center, radius * sqrt(2.0), 225.0)

                val bounds = LatLngBounds.Builder()
                    .include(northeast)
                    .include(southwest)
                    .build()

                // The 50 is padding in pixels kept between the bounds and the map edges.
                it.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
                // Clearing first means each redraw from UpdateCircle replaces the old marker and
                // circle instead of stacking on them.
                it.clear()
                it.addMarker(MarkerOptions().position(Helpers.id.center(circle)))

                val circleOptions = CircleOptions().apply {
                    center(center)
                    radius(radius.toDouble())
                    fillColor(AppCompatResources.getColorStateList(requireContext(), R.color.map_circle).defaultColor)
                    // A zero stroke leaves only the filled area visible.
                    strokeWidth(0.0f)
                }
                it.addCircle(circleOptions)
            }, { Timber.d(it) })
            ?.let { disposables.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any map subscription still waiting for the map, so no pending callback
        // draws after the fragment is destroyed.
        disposables.dispose()
    }

    class UpdateCircle(val circle: GpsCircle?) : ViewEvent(), FragmentExecutor {
        override fun invoke(fragment: Fragment) {
            // Events that reach another fragment type are ignored.
            if (fragment !is EditGpsCircleFragment) return
            fragment.showCircle(circle)
        }
    }

    class ShowDeleteDialog(
        val onPositivePressed: () -> Unit,
        val onNegativePressed: () -> Unit
    ) : ViewEvent(), ContextExecutor {
        override fun invoke(context: Context) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.area_delete_alert)
            builder.setPositiveButton(R.string.button_ok) { _, _ -> onPositivePressed() }
            builder.setNegativeButton(R.string.button_cancel) { _, _ -> onNegativePressed() }
            // Dismissing the dialog without a button, such as with back, is treated like Cancel.
            builder.setOnCancelListener(DialogInterface.OnCancelListener { onNegativePressed() })
            builder.show()
        }
    }
}
