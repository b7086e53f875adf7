package app.gps.callbacks;

import com.torvoro.feature.gps.GpsHelper;

import io.reactivex.functions.Consumer;

/**
 * Logs a failure to remove a circle under the "RemoveCircle" tag.
 */
public final class RemoveCircleErrorHandler implements Consumer {
   public final GpsHelper helper;

   @Override
   public final void accept(Object err) {
      this.helper.logError((Throwable) err, "RemoveCircle");
   }

   public RemoveCircleErrorHandler(GpsHelper helper) {
      this.helper = helper;
   }
}
