package com.torvoro.feature.photo;

import com.torvoro.android.Helpers;
import com.torvoro.android.R;
import com.torvoro.feature.base.monitor.AbstractContentProviderMonitor;
import com.torvoro.feature.photo.core.ImageProcessor;
import com.torvoro.model.Preferences;
import com.torvoro.model.definition.ActionEvent;

import android.database.Cursor;

import com.torvoro.feature.photo.core.CursorImageSelector;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public final class PhotoTakenMonitor extends AbstractContentProviderMonitor {

   public final Lazy<ImageProcessor> imageProcessor = KoinJavaComponent.inject(ImageProcessor.class);

   @Override
   public List<String> getLogs() {
      return Collections.singletonList(this.getContext().getString(R.string.event_photo_title));
   }

   @Override
   public long getInitialCount() {
      Preferences.PhotosPreference preference = Preferences.PhotosPreference.INSTANCE;
      // Throws NullPointerException here if there is no photos preference.
      Objects.requireNonNull(preference);
      // The last photo id stored in the photos preference is where the selection starts.
      return preference.getLastPhotoId();
   }

   @Override
   public boolean isEnabled() {
      return Preferences.PhotosPreference.INSTANCE.isUploadPhotos();
   }

   @Override
   public void onChange(boolean selfChange) {
      String[] permissions = ActionEvent.Photo.Event.INSTANCE.getPermissionArray();
      // Without the photo permissions the change is only logged; super.onChange, and with it the
      // base monitor's handling, does not run.
      if (!Helpers.id.hasPermissions(this.getContext(), permissions)) {
         Timber.w("Photo taken event cannot be created, because read external storage permission is not granted");
      } else {
         super.onChange(selfChange);
      }

   }

   /**
    * New photos go to the image processor, which copies each one and records its event.
    */
   @Override
   protected void onSelection(Cursor cursor, boolean newestOnly) {
      imageProcessor.getValue().processSelection(new CursorImageSelector(this.getContext().getFilesDir(), cursor), newestOnly);
   }
}
