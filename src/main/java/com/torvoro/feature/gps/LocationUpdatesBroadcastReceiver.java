package com.torvoro.feature.gps;

import com.torvoro.android.Helpers;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.torvoro.data.EventRepository;
import com.torvoro.model.internal.event.GpsEvent;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Turns each fused location broadcast into at most one GpsEvent.
 */
public final class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {

   public final Lazy<EventRepository> eventRepository = KoinJavaComponent.inject(EventRepository.class);

   @Override
   public void onReceive(Context context, Intent intent) {
      List<Location> emptyLocations = Collections.emptyList();
      // The location result is carried in the extra that LocationResult itself uses
      if (intent != null && intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT")) {
         LocationResult result = (LocationResult) intent.getExtras()
                 .getParcelable("com.google.android.gms.location.EXTRA_LOCATION_RESULT");
         // Only the newest location in the result becomes an event; a null one is dropped.
         Location location = result.getLastLocation();
         if (location != null) {
            GpsEvent event = new GpsEvent(location);
            Helpers.id.saveAndSyncEvent(eventRepository.getValue(), event);
         }
      }
   }
}
