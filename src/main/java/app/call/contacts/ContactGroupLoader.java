package app.call.contacts;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.torvoro.feature.call.model.ContactGroup;
import com.torvoro.feature.call.tool.ContactUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads all groups not marked deleted, sorted by title, as ContactGroup objects.
 */
public final class ContactGroupLoader implements Callable {
   public static final ContactGroupLoader INSTANCE = new ContactGroupLoader();

   @Override
   public final Object call() {
      Uri uri = ContactsContract.Groups.CONTENT_URI;

      Cursor cursor = ContactUtils.getContentResolver().query(uri, new String[]{"_id", "title"}, "deleted = 0", null, "title");

      List groups = new ArrayList();
      // Throws IllegalArgumentException if either column is absent from the result.
      int idIndex = cursor.getColumnIndexOrThrow(ContactsContract.Groups._ID);
      int titleIndex = cursor.getColumnIndexOrThrow(ContactsContract.Groups.TITLE);

      // No matching rows gives an empty list.
      while(cursor.moveToNext()) {
         ContactGroup group = new ContactGroup(cursor.getLong(idIndex), cursor.getString(titleIndex));
         groups.add(group);
      }

      // Closed only after every row has been copied into the list.
      cursor.close();
      return groups;
   }
}
