package com.torvoro.model;

import com.torvoro.model.definition.ActionEvent;

/**
 * Reports which preference-backed features can be offered, one check per trigger kind.
 */
public interface PreferenceAvailabilityProvider {
    boolean isSmsIncomingAvailable();

    boolean isWifiConnectedAvailable();

    boolean isBluetoothConnectedAvailable();

    boolean isBarcodeAvailable();

    boolean isAlwaysAvailable();

    boolean isLocationChangedAvailable();

    boolean isAlwaysEnabled();

    boolean isCallIncomingStartAvailable();

    /**
     * Each check delegates to the matching ActionEvent singleton, so availability is decided there
     * and not here.
     */
    final class Impl implements PreferenceAvailabilityProvider {
        @Override
        public boolean isSmsIncomingAvailable() {
            return ActionEvent.Sms.Event.Incoming.INSTANCE.isAvailable();
        }

        @Override
        public boolean isWifiConnectedAvailable() {
            return ActionEvent.Wifi.Event.Connected.INSTANCE.isAvailable();
        }

        @Override
        public boolean isBluetoothConnectedAvailable() {
            return ActionEvent.Bluetooth.Event.Connected.INSTANCE.isAvailable();
        }

        @Override
        public boolean isBarcodeAvailable() {
            return ActionEvent.Barcode.Event.INSTANCE.isAvailable();
        }

        @Override
        public boolean isLocationChangedAvailable() {
            return ActionEvent.Location.Event.Changed.INSTANCE.isAvailable();
        }

        @Override
        public boolean isCallIncomingStartAvailable() {
            return ActionEvent.Call.Event.Incoming.Start.INSTANCE.isAvailable();
        }

        /**
         * Constant true with no event lookup; the next method is the same.
         */
        @Override
        public boolean isAlwaysAvailable() {
            return true;
        }

        @Override
        public boolean isAlwaysEnabled() {
            return true;
        }
    }
}
