/*
 * Routes system Bluetooth broadcasts to resolver objects. Adapter state changes are checked first
 * and always end there. ACL connect and disconnect intents must carry a device, which is wrapped
 * in a BtDevice whose connected flag matches the action, so the resolver's require check passes.
 * One resolver is built per broadcast, and resolve is called directly on the receiving thread.
 */
package com.torvoro.feature.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.torvoro.feature.bluetooth.core.BluetoothDeviceConnected
import com.torvoro.feature.bluetooth.core.BluetoothDeviceDisconnected
import com.torvoro.feature.bluetooth.core.BluetoothEventResolver
import com.torvoro.feature.bluetooth.core.BluetoothStateOff
import com.torvoro.feature.bluetooth.core.BluetoothStateOn
import com.torvoro.model.internal.BtDevice

/**
 * Turns ACL connect and disconnect broadcasts, and the adapter turning on or off, into resolvers.
 * Other actions and ACL intents without a device are ignored.
 */
class BluetoothDeviceConnectedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with no action does nothing.
        val action = intent.action ?: return

        if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            // A missing EXTRA_STATE falls back to ERROR. Intermediate states such as turning on or
            // off match no branch, so no resolver runs.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> BluetoothStateOn().resolve()
                BluetoothAdapter.STATE_OFF -> BluetoothStateOff().resolve()
            }
            return
        }

        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

        // An ACL broadcast without a device is dropped before any resolver is built.
        if (device == null) {
            return
        }

        // Any other action that still carries a device yields null, so nothing is resolved.
        val event: BluetoothEventResolver? = when(action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> BluetoothDeviceConnected(BtDevice(device, true))
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> BluetoothDeviceDisconnected(BtDevice(device, false))
            else -> null
        }

        event?.resolve()
    }

}
