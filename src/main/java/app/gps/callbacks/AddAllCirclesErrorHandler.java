package app.gps.callbacks;

import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs a failure to add all circles under the "AddAllCircles" tag.
 */
public final class AddAllCirclesErrorHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object err) {
      helper.logError((Throwable) err, "AddAllCircles");
   }

   public AddAllCirclesErrorHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
