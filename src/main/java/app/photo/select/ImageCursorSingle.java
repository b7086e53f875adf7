package app.photo.select;

import android.content.ContentResolver;
import android.database.Cursor;

import com.torvoro.feature.base.monitor.AbstractContentProviderMonitor;
import com.torvoro.feature.photo.core.ImageSelector;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleDoOnDispose;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds a Single holding an image cursor, limited to rows after the monitor's last id.
 */
public final class ImageCursorSingle implements Callable {
   public final AbstractContentProviderMonitor monitor;

   @Override
   public final Object call() {
      AbstractContentProviderMonitor monitor = this.monitor;
      // A last id of 0 or below means none is known, so all images are queried.
      long lastId = monitor.getLastId();
      List<String> selectionArgs;
      String sortOrder;
      String selection;
      // With a known last id only newer images are queried, oldest first
      if (lastId > 0L) {
         selection = "_id > ?";
         selectionArgs = Collections.singletonList(String.valueOf(lastId));
         // Ascending order yields new images oldest first, e.g. last id 42 gives ids 43, 44, and
         // so on.
         sortOrder = "_id ASC";
      } else {
         // Without a last id, the newest image comes first.
         sortOrder = "_id DESC";
         selectionArgs = null;
         selection = null;
      }
      ContentResolver resolver = monitor.getContentResolver();
      // Only these three columns are read; any reader of the cursor must use these names.
      Cursor cursor = resolver.query(ImageSelector.Companion.getExternalContentUri(), new String[]{"_id", "_data", "_display_name"}, selection,
            selectionArgs != null ? selectionArgs.toArray(new String[selectionArgs.size()]) : null, sortOrder);
      Single single;
      if (cursor == null) {
         // A null cursor becomes an error emitted when subscribed, not an exception thrown here.
         IllegalStateException error = new IllegalStateException("Selection couldn't be retrieved");
         Callable<Throwable> value = Functions.justCallable(error);
         single = new SingleError<>(value);
      } else {
         // The cursor is closed on error or dispose only; after success the subscriber owns it and
         // must close it.
         Single cursorSingle = new SingleJust<>(cursor).doOnError(new CursorCloser(cursor));
         Action action = () -> cursor.close();
         single = new SingleDoOnDispose<>(cursorSingle, action);
      }
      return single;
   }

   public ImageCursorSingle(AbstractContentProviderMonitor monitor) {
      this.monitor = monitor;
   }
}
