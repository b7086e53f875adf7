package com.google.android.gms.maps.model;

/** Part of the Google Maps stand-in (see com.google.android.gms.maps.GoogleMap): a circle on the map. */
public final class Circle {
    private final LatLng center;
    private final double radius;

    public Circle(LatLng center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    public LatLng getCenter() {
        return center;
    }

    /** In meters. */
    public double getRadius() {
        return radius;
    }
}
