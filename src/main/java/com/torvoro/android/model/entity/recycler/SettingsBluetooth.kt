/*
 * Parcelable settings entry for Bluetooth; it is enabled by a preferences check that runs on each
 * access.
 */
package com.torvoro.android.model.entity.recycler

import com.torvoro.android.R
import com.torvoro.model.Preferences
import com.rallemex.teanity.util.Text
import kotlinx.android.parcel.Parcelize

@Parcelize
object SettingsBluetooth : SettingsItem() {
    override val isEnabled: Boolean
        get() = Preferences.isBluetoothConnectedAvailable()

    /**
     * Counts how many of the six Bluetooth event and action toggles are on, recomputed on every
     * read; for example, only connected and disconnected set gives 2.
     */
    override val activeCount: Int
        get() = listOf(
                Preferences.bluetoothPreference.isBluetoothEnabledEvent,
                Preferences.bluetoothPreference.isConnectedEvent,
                Preferences.bluetoothPreference.isDisconnectedEvent,
                Preferences.bluetoothPreference.isBluetoothDisabledEvent,
                Preferences.bluetoothPreference.isBluetoothEnableAction,
                Preferences.bluetoothPreference.isBluetoothDisableAction,
        ).count { it }

    override val title: Text
        get() = Text.Resource(R.string.bluetooth_settings_title)

    override val icon: Int = R.drawable.ic_bluetooth

}
