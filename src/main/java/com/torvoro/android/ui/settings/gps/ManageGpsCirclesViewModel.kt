/*
 * Loads all GPS circles from the repository and publishes them to the fragment as UpdateCircles,
 * both on refresh and whenever RxBus reports a circles table change. It also keeps mutable marker
 * options and a camera position, and navigates to the circle editor for a given point.
 */
package com.torvoro.android.ui.settings.gps

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torvoro.data.GpsCircleRepository
import com.torvoro.feature.base.rx.GpsCirclesTableChange
import com.torvoro.feature.base.rx.RxBus
import com.torvoro.feature.ui.base.AppViewModel
import kotlinx.coroutines.launch

class ManageGpsCirclesViewModel(
    private val circles: GpsCircleRepository,
    private val rxBus: RxBus
) : AppViewModel() {

    init {
        // Reload the circles whenever the circles table changes
        rxBus.register(GpsCirclesTableChange::class.java) { requestGpsCircles() }.add()
    }

    override suspend fun refresh() {
        requestGpsCircles()
    }

    var markerOptions: MarkerOptions? = null

    var cameraPosition: CameraPosition? = null

    /**
     * Each call starts a separate coroutine in viewModelScope, so pending loads are cancelled when
     * the ViewModel is cleared.
     */
    private fun requestGpsCircles() = viewModelScope.launch {
        publish(ManageGpsCirclesFragment.UpdateCircles(circles.getAllCircles()))
    }

    companion object {
        const val defaultIndex = 0
    }

    fun navigateToEditGps(latLng: LatLng) {
        navigate(ManageGpsCirclesFragmentDirections.ToEditGps(latLng, -1L))
    }
}
