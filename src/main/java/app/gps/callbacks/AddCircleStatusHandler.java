package app.gps.callbacks;

import com.google.android.gms.common.api.Status;
import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs the Status of adding one circle under the tag "AddCircle".
 */
public final class AddCircleStatusHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object status) {

      helper.logStatus((Status) status, "AddCircle");
   }

   public AddCircleStatusHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
