package com.patloew.rxlocation;

import android.app.PendingIntent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the RxLocation stand-in: keeps the registered geofences (request id to the pending
 * intent their transitions would go to) instead of handing them to Play services.
 */
public class Geofencing {
    /** The geofences registered now, by request id. */
    public static final Map<String, PendingIntent> registered = new ConcurrentHashMap<>();

    public Single<Status> add(GeofencingRequest request, PendingIntent pendingIntent) {
        return Single.fromCallable(() -> {
            for (Geofence geofence : request.getGeofences()) {
                registered.put(geofence.getRequestId(), pendingIntent);
            }
            return new Status(CommonStatusCodes.SUCCESS);
        });
    }

    public Single<Status> remove(List<String> requestIds) {
        return Single.fromCallable(() -> {
            registered.keySet().removeAll(requestIds);
            return new Status(CommonStatusCodes.SUCCESS);
        });
    }

    public Single<Status> remove(PendingIntent pendingIntent) {
        return Single.fromCallable(() -> {
            registered.values().removeIf(pendingIntent::equals);
            return new Status(CommonStatusCodes.SUCCESS);
        });
    }
}
