package com.patloew.rxlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

/**
 * Part of the RxLocation stand-in: looks addresses up with the platform's Geocoder, as the library
 * does.
 */
public class Geocoding {
    private final Context context;

    Geocoding(Context context) {
        this.context = context;
    }

    public Single<List<Address>> fromLocation(Locale locale, double latitude, double longitude, int maxResults) {
        return Single.fromCallable(() -> new Geocoder(context, locale != null ? locale : Locale.getDefault())
                .getFromLocation(latitude, longitude, maxResults));
    }
}
