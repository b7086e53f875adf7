package com.torvoro.feature.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.torvoro.feature.base.work.ActionWorker;
import com.torvoro.model.Preferences;
import com.torvoro.model.definition.ActionEvent;
import com.torvoro.model.internal.event.Event;
import com.torvoro.model.internal.event.WifiEvent;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

/**
 * Action worker of type "enable_wifi" that turns Wi-Fi on through WifiManager and reports a
 * WifiEvent carrying the Enable action. isEnabled reports the matching Wi-Fi preference, and
 * perform does the work and returns the event directly without suspending.
 */
public final class EnableWifiActionWorker extends ActionWorker<Object> {
    public EnableWifiActionWorker() {
        super(Object.class);
    }

    @Override
    public String getActionType() {
        return "enable_wifi";
    }

    @Override
    public boolean isEnabled() {
        return Preferences.WifiPreference.INSTANCE.isWifiEnableAction();
    }

    @Override
    public Object perform(ActionWorker<Object>.Params params, Continuation<? super Event> continuation) {
        Context context = getContext();
        WifiManager wifiManager = context.getSystemService(WifiManager.class);

        // A missing WifiManager service stops perform with an exception before any event is built.
        if (wifiManager == null) throw new IllegalStateException("Cannot get WifiManager, the adapter might not exist");

        // setWifiEnabled is called only when Wi-Fi is off. If it is already on, the worker just
        // logs, and the same Enable event is returned either way.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        } else {
            Timber.i("Cannot enable Wifi, it is already enabled.");
        }

        return new WifiEvent(params.getActionId(), ActionEvent.Wifi.Action.Enable.INSTANCE, null);
    }
}
