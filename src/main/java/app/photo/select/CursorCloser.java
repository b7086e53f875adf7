package app.photo.select;

import android.database.Cursor;

import io.reactivex.functions.Consumer;

/**
 * Closes the given cursor when the upstream Single fails.
 */
public final class CursorCloser implements Consumer {
   public final Cursor cursor;

   public CursorCloser(Cursor cursor) {
      this.cursor = cursor;
   }

   /**
    * The error value is ignored; only the close matters.
    */
   @Override
   public final void accept(Object error) {
      this.cursor.close();
   }
}
