package app.gps.callbacks;

import com.google.android.gms.common.api.Status;
import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs the Status of removing location updates under "RemoveLocationUpdates", the same tag its
 * error handler uses.
 */
public final class RemoveLocationUpdatesStatusHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object status) {
      helper.logStatus((Status) status, "RemoveLocationUpdates");
   }

   public RemoveLocationUpdatesStatusHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
