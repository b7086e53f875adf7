package app.gps.callbacks;

import com.google.android.gms.common.api.Status;
import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs the Status of adding all circles under "AddAllCircles", shared with its error handler.
 */
public final class AddAllCirclesStatusHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object status) {
      helper.logStatus((Status) status, "AddAllCircles");
   }

   public AddAllCirclesStatusHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
