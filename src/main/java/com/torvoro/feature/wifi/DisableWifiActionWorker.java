/*
 * Action worker of type "disable_wifi" that turns Wi-Fi off through WifiManager and reports a
 * WifiEvent carrying the Disable action. isEnabled reports the matching Wi-Fi preference, and
 * perform does the work and returns the event directly without suspending.
 */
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

public final class DisableWifiActionWorker extends ActionWorker<Object> {

    public DisableWifiActionWorker() {
        super(Object.class);
    }

    @Override
    public String getActionType() {
        return "disable_wifi";
    }

    @Override
    public boolean isEnabled() {
        return Preferences.WifiPreference.INSTANCE.isWifiDisableAction();
    }

    @Override
    public Object perform(ActionWorker<Object>.Params params, Continuation<? super Event> continuation) {
        Context context = getContext();
        WifiManager wifiManager = context.getSystemService(WifiManager.class);

        // A missing WifiManager service stops perform with an exception before any event is built.
        if (wifiManager == null) throw new IllegalStateException("Cannot get WifiManager, the adapter might not exist");

        // setWifiEnabled is called only when Wi-Fi is on. If it is already off, the worker just
        // logs, and the same Disable event is returned either way.
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        } else {
            Timber.i("Cannot disable Wifi, it is already disabled!");
        }

        return new WifiEvent(params.getActionId(), ActionEvent.Wifi.Action.Disable.INSTANCE, null);
    }
}
