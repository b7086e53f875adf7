package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Part of the Google Maps stand-in (see GoogleMap): where a camera move ends. */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
