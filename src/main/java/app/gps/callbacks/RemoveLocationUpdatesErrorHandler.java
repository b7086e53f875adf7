package app.gps.callbacks;

import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed location-update removal under the tag "RemoveLocationUpdates".
 */
public final class RemoveLocationUpdatesErrorHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object err) {
      this.helper.logError((Throwable) err, "RemoveLocationUpdates");
   }

   public RemoveLocationUpdatesErrorHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
