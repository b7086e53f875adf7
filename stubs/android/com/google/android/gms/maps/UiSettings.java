package com.google.android.gms.maps;

/** Part of the Google Maps stand-in (see GoogleMap): the map's gesture settings; it has no gestures to turn off. */
public final class UiSettings {
    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
