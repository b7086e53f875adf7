package app.gps.callbacks;

import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs a failure to add a circle under "AddCircle".
 */
public final class AddCircleErrorHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object err) {
      helper.logError((Throwable) err, "AddCircle");
   }

   public AddCircleErrorHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
