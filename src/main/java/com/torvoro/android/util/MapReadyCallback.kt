/*
 * Once the Google map is ready, it centres the map on the given Location and places a marker
 * there. When a GpsCircle is supplied, it also draws that circle, filled with a colour from
 * resources; mapView only supplies the Context for that colour.
 */
package com.torvoro.android.util

import android.location.Location
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torvoro.android.R
import com.torvoro.model.internal.GpsCircle

class MapReadyCallback(
    private val mapView: MapView,
    private val location: Location,
    private val circle: GpsCircle?
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        val latLng =
            LatLng(location.latitude, location.longitude)

        // Add a marker
        val cameraUpdate = CameraUpdateFactory.newLatLng(latLng)
        val markerOptions = MarkerOptions()
            .position(latLng)

        // The marker gets the circle's name as its title only when a circle exists; otherwise it
        // has no title.
        if (circle != null) {
            markerOptions.title(circle.name)
        }

        // Set the marker and move the camera
        googleMap.apply {
            // Clearing first removes markers and circles from any earlier call, so repeated
            // callbacks on the same map don't stack overlays.
            clear()
            moveCamera(cameraUpdate)
            addMarker(markerOptions)

            if (circle != null) {
                // The circle is centred on its own coordinates, not on the location, and has no
                // stroke; its radius is in metres.
                val circleOptions = CircleOptions()
                    .center(LatLng(circle.centerLatitude, circle.centerLongitude))
                    .radius(circle.radiusInMeters.toDouble())
                    .strokeWidth(0f)
                    .fillColor(
                        AppCompatResources.getColorStateList(
                            mapView.context,
                            R.color.map_circle
                        ).defaultColor
                    )

                addCircle(circleOptions)
            }
        }
    }
}
