package com.torvoro.model;

import android.content.SharedPreferences;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Callers depend on this interface and not on the Preferences singletons, so another
 * implementation can be supplied.
 */
public interface PreferenceProvider {
    Preferences.SmsPreference getSmsPreference();
    Preferences.NotificationPreference getNotificationPreference();
    Preferences.BarcodePreference getBarcodePreference();
    Map<String, SharedPreferences> getAll();
    Preferences.Config getConfig();
    Preferences.WifiPreference getWifiPreference();
    Preferences.BluetoothPreference getBluetoothPreference();
    Preferences.CallPreference getCallPreference();
    Preferences.ButtonPreference getButtonPreference();
    Preferences.UserPreference getUserPreference();
    Preferences.WebPreference getWebPreference();
    Preferences.GpsPreference getGpsPreference();
    Preferences.PhotosPreference getPhotosPreference();
    Preferences.GeneralPreference getGeneralPreference();

    /**
     * Every getter returns the same singleton INSTANCE, so all callers share one state per
     * preference model.
     */
    final class Impl implements PreferenceProvider {
        @Override
        public Preferences.SmsPreference getSmsPreference() {
            return Preferences.SmsPreference.INSTANCE;
        }

        @Override
        public Preferences.NotificationPreference getNotificationPreference() {
            return Preferences.NotificationPreference.INSTANCE;
        }

        @Override
        public Preferences.BarcodePreference getBarcodePreference() {
            return Preferences.BarcodePreference.INSTANCE;
        }

        @Override
        public Preferences.Config getConfig() {
            return Preferences.Config.INSTANCE;
        }

        @Override
        public Preferences.WifiPreference getWifiPreference() {
            return Preferences.WifiPreference.INSTANCE;
        }

        @Override
        public Preferences.BluetoothPreference getBluetoothPreference() {
            return Preferences.BluetoothPreference.INSTANCE;
        }

        @Override
        public Preferences.CallPreference getCallPreference() {
            return Preferences.CallPreference.INSTANCE;
        }

        @Override
        public Preferences.ButtonPreference getButtonPreference() {
            return Preferences.ButtonPreference.INSTANCE;
        }

        @Override
        public Preferences.UserPreference getUserPreference() {
            return Preferences.UserPreference.INSTANCE;
        }

        @Override
        public Preferences.WebPreference getWebPreference() {
            return Preferences.WebPreference.INSTANCE;
        }

        @Override
        public Preferences.GpsPreference getGpsPreference() {
            return Preferences.GpsPreference.INSTANCE;
        }

        @Override
        public Preferences.PhotosPreference getPhotosPreference() {
            return Preferences.PhotosPreference.INSTANCE;
        }

        @Override
        public Preferences.GeneralPreference getGeneralPreference() {
            return Preferences.GeneralPreference.INSTANCE;
        }

        // Maps each preference model's name to its shared preferences.
        @Override
        public Map<String, SharedPreferences> getAll() {
            return MapsKt.mapOf(new Pair[]{
                    new Pair<>(Preferences.GeneralPreference.INSTANCE.getKotprefName(), Preferences.GeneralPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.ButtonPreference.INSTANCE.getKotprefName(), Preferences.ButtonPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.GpsPreference.INSTANCE.getKotprefName(), Preferences.GpsPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.PhotosPreference.INSTANCE.getKotprefName(), Preferences.PhotosPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.WifiPreference.INSTANCE.getKotprefName(), Preferences.WifiPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.UserPreference.INSTANCE.getKotprefName(), Preferences.UserPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.SmsPreference.INSTANCE.getKotprefName(), Preferences.SmsPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.CallPreference.INSTANCE.getKotprefName(), Preferences.CallPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.WebPreference.INSTANCE.getKotprefName(), Preferences.WebPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.BluetoothPreference.INSTANCE.getKotprefName(), Preferences.BluetoothPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.BarcodePreference.INSTANCE.getKotprefName(), Preferences.BarcodePreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.NotificationPreference.INSTANCE.getKotprefName(), Preferences.NotificationPreference.INSTANCE.getPreferences()),
                    new Pair<>(Preferences.Config.INSTANCE.getKotprefName(), Preferences.Config.INSTANCE.getPreferences())
            });
        }
    }
}
