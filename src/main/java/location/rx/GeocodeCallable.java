/*
 * Callable that does a reverse-geocoding lookup. On call it builds an android.location.Geocoder
 * from geocoding.a, using the given locale when one is set, and returns up to maxResults addresses
 * for the stored latitude and longitude.
 */
package location.rx;

import android.location.Geocoder;

import com.patloew.rxlocation.Geocoding;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class GeocodeCallable implements Callable {
    public final Geocoding geocoding;
    public final Locale locale;
    public final double latitude;
    public final double longitude;
    public final int maxResults;

    @Override
    public final Object call() throws IOException {
        // A null locale selects the one-argument constructor, which uses the default locale. An
        // IOException from getFromLocation goes straight up to whoever invoked call.
        return (locale != null ? new Geocoder(geocoding.a, locale) : new Geocoder(geocoding.a)).getFromLocation(latitude, longitude, maxResults);
    }

    public GeocodeCallable(Geocoding geocoding, Locale locale, double latitude, double longitude, int maxResults) {
        this.geocoding = geocoding;
        this.locale = locale;
        this.latitude = latitude;
        this.longitude = longitude;
        this.maxResults = maxResults;
    }
}
