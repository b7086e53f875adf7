package app.gps.callbacks;

import com.google.android.gms.common.api.Status;
import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs the Status of a location-update request under "RequestLocationUpdates", matching its error
 * handler.
 */
public final class RequestLocationUpdatesStatusHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object status) {
      helper.logStatus((Status) status, "RequestLocationUpdates");
   }

   public RequestLocationUpdatesStatusHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
