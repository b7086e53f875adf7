package com.torvoro.feature.gps;

import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.torvoro.android.Helpers;
import com.torvoro.data.EventRepository;
import com.torvoro.model.definition.ActionEvent;
import com.torvoro.model.internal.event.GpsEvent;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Target of the geofence intents enqueued by GeofenceBroadcastReceiver.
 */
public class GeofenceTransitionsJobIntentService extends JobIntentService {

   public static final int jobId = 0;

   public final Lazy<EventRepository> eventRepository = KoinJavaComponent.inject(EventRepository.class);

   /**
    * Each circle that triggered the transition becomes a GpsEvent of its kind (enter or exit); the
    * geofence request id is the circle id.
    */
   @Override
   protected void onHandleWork(@NonNull Intent intent) {
      GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
      if (geofencingEvent == null || geofencingEvent.hasError()) {
         Timber.w("Geofence event cannot be processed [error=%s]", geofencingEvent != null ? geofencingEvent.getErrorCode() : null);
         return;
      }
      ActionEvent.Location type;
      switch (geofencingEvent.getGeofenceTransition()) {
         case Geofence.GEOFENCE_TRANSITION_ENTER:
            type = ActionEvent.Location.Event.Geofence.Enter.INSTANCE;
            break;
         case Geofence.GEOFENCE_TRANSITION_EXIT:
            type = ActionEvent.Location.Event.Geofence.Exit.INSTANCE;
            break;
         default:
            return;
      }
      Location location = geofencingEvent.getTriggeringLocation();
      if (location == null || geofencingEvent.getTriggeringGeofences() == null) return;
      for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
         Long circleId;
         try {
            circleId = Long.valueOf(geofence.getRequestId());
         } catch (NumberFormatException e) {
            circleId = null;
         }
         Helpers.id.saveAndSyncEvent(eventRepository.getValue(), new GpsEvent(type, circleId, location));
      }
   }
}
