package app.gps.callbacks;

import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed location-update request under the "RequestLocationUpdates" tag.
 */
public final class RequestLocationUpdatesErrorHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object err) {
      this.helper.logError((Throwable)err, "RequestLocationUpdates");
   }

   public RequestLocationUpdatesErrorHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
