package com.torvoro.feature.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.torvoro.feature.bluetooth.core.BluetoothDeviceConnected
import com.torvoro.feature.bluetooth.core.BluetoothDeviceDisconnected
import com.torvoro.feature.bluetooth.core.BluetoothEventResolver
import com.torvoro.model.internal.BtDevice

/**
 * Turns ACL connect and disconnect broadcasts into resolvers. Other actions and intents without a
 * device are ignored.
 */
class BluetoothDeviceConnectedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return

        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

        if (device == null) {
            return
        }

        // The connected flag given to BtDevice must match the resolver, because each resolver's
        // init requires it.
        val event: BluetoothEventResolver? = when(action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> BluetoothDeviceConnected(BtDevice(device, true))
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> BluetoothDeviceDisconnected(BtDevice(device, false))
            else -> null
        }

        event?.resolve()
    }

}
