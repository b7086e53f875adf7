package com.torvoro.feature.gps;

import androidx.core.app.JobIntentService;

import com.torvoro.data.EventRepository;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Target of the geofence intents enqueued by GeofenceBroadcastReceiver.
 */
public class GeofenceTransitionsJobIntentService extends JobIntentService {

   public static final int jobId = 0;

   public final Lazy<EventRepository> eventRepository = KoinJavaComponent.a(EventRepository.class);
}
