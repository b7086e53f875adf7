package app.gps.callbacks;

import com.google.android.gms.common.api.Status;
import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs the Status of a circle removal under "RemoveCircle", pairing with its error handler.
 */
public final class RemoveCircleStatusHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object status) {
      this.helper.logStatus((Status) status, "RemoveCircle");
   }

   public RemoveCircleStatusHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
