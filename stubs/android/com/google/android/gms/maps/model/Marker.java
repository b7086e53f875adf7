package com.google.android.gms.maps.model;

/** Part of the Google Maps stand-in (see com.google.android.gms.maps.GoogleMap): a marker on the map, with the app's tag. */
public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;

    public Marker(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
