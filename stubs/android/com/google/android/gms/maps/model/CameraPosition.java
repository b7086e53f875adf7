package com.google.android.gms.maps.model;

/** Part of the Google Maps stand-in (see com.google.android.gms.maps.GoogleMap): where the camera points. */
public final class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
