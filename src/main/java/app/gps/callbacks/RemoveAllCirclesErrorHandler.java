package app.gps.callbacks;

import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs a failure to remove all circles under the "RemoveAllCircles" tag.
 */
public final class RemoveAllCirclesErrorHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object err) {
      helper.logError((Throwable) err, "RemoveAllCircles");
   }

   public RemoveAllCirclesErrorHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
