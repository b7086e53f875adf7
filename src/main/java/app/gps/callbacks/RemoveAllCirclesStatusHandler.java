package app.gps.callbacks;

import com.google.android.gms.common.api.Status;
import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs the Status of removing every circle under the tag "RemoveAllCircles".
 */
public final class RemoveAllCirclesStatusHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object status) {
      helper.logStatus((Status) status, "RemoveAllCircles");
   }

   public RemoveAllCirclesStatusHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
