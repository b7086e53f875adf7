package com.patloew.rxlocation;

import android.app.PendingIntent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the RxLocation stand-in: keeps the location update requests (pending intent to request)
 * instead of handing them to Play services.
 */
public class FusedLocation {
    /** The update requests registered now. */
    public static final Map<PendingIntent, LocationRequest> requested = new ConcurrentHashMap<>();

    public Single<Status> requestUpdates(LocationRequest request, PendingIntent pendingIntent) {
        return Single.fromCallable(() -> {
            requested.put(pendingIntent, request);
            return new Status(CommonStatusCodes.SUCCESS);
        });
    }

    public Single<Status> removeUpdates(PendingIntent pendingIntent) {
        return Single.fromCallable(() -> {
            requested.remove(pendingIntent);
            return new Status(CommonStatusCodes.SUCCESS);
        });
    }
}
