package com.patloew.rxlocation;

import android.content.Context;

/**
 * Stand-in for the RxLocation library (com.patloew.rxlocation), whose geofencing and fused
 * location calls need Google Play services on a phone, which is not here. It keeps the same
 * entry points: {@link Geofencing} and {@link FusedLocation} keep what the app registers (nothing
 * fires them; geofence transitions and location updates reach the app through its pending
 * intents), and {@link Geocoding} asks the platform's Geocoder, as the library does.
 */
public class RxLocation {
    private final Context context;

    public RxLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public Geofencing geofencing() {
        return new Geofencing();
    }

    public FusedLocation location() {
        return new FusedLocation();
    }

    public Geocoding geocoding() {
        return new Geocoding(context);
    }
}
