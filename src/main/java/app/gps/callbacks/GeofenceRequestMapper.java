package app.gps.callbacks;

import com.google.android.gms.location.GeofencingRequest;
import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Function;

/**
 * Turns each emitted GeofencingRequest.Builder into a call that uses the helper's geofence
 * PendingIntent.
 */
public final class GeofenceRequestMapper implements Function {
   public final GpsHelper helper;

   @Override
   public final Object apply(Object object) {
      // The builder is built here, once per emitted value.
      return this.helper.getRxLocation().geofencing().add(((GeofencingRequest.Builder)object).build(), this.helper.getGeofencePendingIntent());
   }

   public GeofenceRequestMapper(GpsHelper helper) {
      this.helper = helper;
   }
}
