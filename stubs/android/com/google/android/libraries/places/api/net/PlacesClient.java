package com.google.android.libraries.places.api.net;

/** Stand-in for the Google Places SDK's client (see Places); the app calls none of its members. */
public interface PlacesClient {
}
