package com.torvoro.feature.photo;

import com.torvoro.android.Helpers;
import com.torvoro.android.R;
import com.torvoro.feature.base.monitor.AbstractContentProviderMonitor;
import com.torvoro.feature.photo.core.ImageProcessor;
import com.torvoro.model.Preferences;
import com.torvoro.model.definition.ActionEvent;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public final class PhotoTakenMonitor extends AbstractContentProviderMonitor {

   public final Lazy<ImageProcessor> imageProcessor = KoinJavaComponent.a(ImageProcessor.class);

   @Override
   public List<String> getLogs() {
      return RxJavaPlugins.v2(this.getContext().getString(R.string.event_photo_title));
   }

   @Override
   public long getInitialCount() {
      Preferences.PhotosPreference preference = Preferences.INSTANCE.getPhotosPreference();
      // Throws NullPointerException here if there is no photos preference.
      Objects.requireNonNull(preference);
      // Index 3 is the property metadata passed with initialCountDelegate; the stored Number is
      // returned as a long.
      return ((Number) Preferences.PhotosPreference.initialCountDelegate.getValue(preference,
              Preferences.PhotosPreference.delegatedProperties[3])).longValue();
   }

   @Override
   public boolean isEnabled() {
      return Preferences.INSTANCE.getPhotosPreference().isEnabled();
   }

   @Override
   public void onChange(boolean selfChange) {
      String[] permissions = ActionEvent.Photo.Event.INSTANCE.getPermissionArray();
      // Without the photo permissions the change is only logged; super.onChange, and with it the
      // base monitor's handling, does not run.
      if (!Helpers.id.hasPermissions(this.getContext(), permissions)) {
         Timber.w("Photo taken event cannot be created, because read external storage permission is not granted", new Object[0]);
      } else {
         super.onChange(selfChange);
      }

   }
}
