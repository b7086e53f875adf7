package com.google.android.gms.maps;

/** Part of the Google Maps stand-in (see GoogleMap): told when the map can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
