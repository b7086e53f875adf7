package com.torvoro.feature.gps;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int jobId = GeofenceTransitionsJobIntentService.jobId;
        ComponentName name = new ComponentName(context, GeofenceTransitionsJobIntentService.class);
        // Checked before the lock is taken, so a null intent queues nothing.
        if (intent == null) {
            throw new IllegalArgumentException("work must not be null");
        }
        // Hand the geofence intent over to the job service under job id 573; enqueueWork throws if
        // this component was already bound to another id.
        JobIntentService.enqueueWork(context, name, 573, intent);
    }
}
