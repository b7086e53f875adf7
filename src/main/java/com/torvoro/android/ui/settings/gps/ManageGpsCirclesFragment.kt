package com.torvoro.android.ui.settings.gps

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.torvoro.android.Helpers
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityManageGpsCirclesBinding
import com.torvoro.android.model.rxbus.MapObservableProvider
import com.torvoro.feature.ui.base.AppFragment
import com.torvoro.model.internal.GpsCircle
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Map of the GPS circles: a long press on the map or the add button opens a new circle at that
 * place (or at the camera's center); a tap on a circle's info window opens that circle.
 */
class ManageGpsCirclesFragment : AppFragment<ManageGpsCirclesViewModel, ActivityManageGpsCirclesBinding>() {

    override val layoutId: Int = R.layout.activity_manage_gps_circles

    override val viewModel: ManageGpsCirclesViewModel by viewModel()

    private var mapProvider: MapObservableProvider? = null

    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack() }

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.let { mapProvider = MapObservableProvider(it) }

        withMap { map ->
            map.setInfoWindowAdapter(InfoWindowAdapter(requireContext()))
            // Back from a circle, the camera stays where the user left it.
            viewModel.cameraPosition?.let { map.moveCamera(CameraUpdateFactory.newCameraPosition(it)) }
            map.setOnCameraIdleListener { viewModel.cameraPosition = map.cameraPosition }
        }

        mapProvider?.observeMap()
            ?.switchMap(MapObservableProvider.MapLongClickMapper)
            ?.subscribe({ viewModel.navigateToEditGps(it) }, { Timber.d(it) })
            ?.let { disposables.add(it) }

        // The marker's tag is the circle id, set in showCircles.
        mapProvider?.observeMap()
            ?.switchMap(MapObservableProvider.InfoWindowClickMapper)
            ?.subscribe({ marker ->
                val circleId = marker.tag as? Long ?: return@subscribe
                viewModel.navigate(ManageGpsCirclesFragmentDirections.ToEditGps(marker.position, circleId))
            }, { Timber.d(it) })
            ?.let { disposables.add(it) }

        binding.addButton.setOnClickListener {
            withMap { map -> viewModel.navigateToEditGps(map.cameraPosition.target) }
        }

    }

    /**
     * Runs [block] once with the map, as soon as it is ready.
     */
    private fun withMap(block: (GoogleMap) -> Unit) {
        mapProvider?.observeMap()
            ?.take(1)
            ?.subscribe(FunctionConsumer(block), { Timber.d(it) })
            ?.let { disposables.add(it) }
    }

    /**
     * Draws every circle with a marker at its center; the marker's info window shows the circle's
     * name and address.
     */
    fun showCircles(circles: List<GpsCircle>) {
        withMap { map ->
            map.clear()
            val fillColor = AppCompatResources.getColorStateList(requireContext(), R.color.map_circle).defaultColor
            circles.forEach { circle ->
                val center = Helpers.id.center(circle)
                map.addCircle(
                    CircleOptions()
                        .center(center)
                        .radius(circle.radiusInMeters.toDouble())
                        .fillColor(fillColor)
                        .strokeWidth(0f)
                )
                map.addMarker(
                    MarkerOptions()
                        .position(center)
                        .title(circle.name)
                        .snippet(circle.address)
                )?.tag = circle.id
            }
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    class UpdateCircles(val circles: List<GpsCircle>) : ViewEvent(), FragmentExecutor {
        override fun invoke(fragment: Fragment) {
            // Delivered to any other fragment, the event does nothing.
            if (fragment !is ManageGpsCirclesFragment) return
            fragment.showCircles(circles)
        }
    }
}
