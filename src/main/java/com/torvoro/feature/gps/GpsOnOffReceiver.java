package com.torvoro.feature.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.torvoro.model.Preferences;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class GpsOnOffReceiver extends BroadcastReceiver {

    public final Lazy<GpsHelper> gpsHelper = KoinJavaComponent.inject(GpsHelper.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Geofences are re-added only if a location provider is on and the GPS preference is
        // enabled; otherwise the broadcast is ignored.
        if ((gpsEnabled || networkEnabled) && Preferences.GpsPreference.INSTANCE.isCircles()) {
            // The subscription is not kept, so this work may outlive onReceive.
            gpsHelper.getValue()
                    .addGeofences()
                    .subscribeOn(Schedulers.io())
                    .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }
}
