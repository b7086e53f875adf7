/*
 * Turns an internal Event into a server bundle by a fixed integer index set when each instance is
 * made. The companion builds one preset per event kind, and the private constructor means these
 * presets are the only instances. Each call to invoke switches on that index and wraps the event
 * in the matching Gateway bundle type.
 */
package com.torvoro.android.model

import com.torvoro.android.model.gateway.Gateway
import com.torvoro.model.internal.event.Event
import com.torvoro.network.gateway.ServerEvent

/**
 * Implementing the function type lets a preset be stored and called wherever an (Event) ->
 * ServerEvent.ServerBundle is expected, as in EventType.ScopeDefinition.gatewayBundle.
 */
class EventBundleMapper private constructor(private val index: Int) : (Event) -> ServerEvent.ServerBundle {
    /**
     * Each preset's number must match its branch in invoke, so renumbering here without changing
     * the when block sends events to the wrong bundle type.
     */
    companion object {
        val incomingSms = new(0)
        val outgoingSms = new(1)
        val sentSmsConfirmation = new(2)
        val deliveredSmsConfirmation = new(3)
        val location = new(4)
        val bluetoothDeviceConnected = new(5)
        val bluetoothDeviceDisconnected = new(6)
        val simpleBluetoothEnabled = new(7)
        val simpleBluetoothDisabled = new(8)
        val button = new(9)
        val photo = new(10)
        val barcode = new(11)
        val notification = new(12)
        val share = new(13)
        val stats = new(14)
        val geofenceEntered = new(15)
        val geofenceExited = new(16)
        val outgoingCallStarted = new(17)
        val outgoingCallCompleted = new(18)
        val incomingCallStarted = new(19)
        val incomingCallCompleted = new(20)
        val wifiConnected = new(21)
        val wifiDisconnected = new(22)

        /**
         * Kept private so the companion presets, with indexes 0 through 22, are the only source of
         * instances.
         */
        private fun new(index: Int) : EventBundleMapper{
            return EventBundleMapper(index)
        }
    }

    /**
     * The result depends only on the index and not on the event's content. For example, index 5
     * and index 6 both build a BluetoothDeviceBundle, so the two presets give the same bundle
     * type.
     */
    override fun invoke(event: Event): ServerEvent.ServerBundle {
        return when(index) {
            0 -> Gateway.IncomingSMSBundle(event)
            1 -> Gateway.OutgoingSMSBundle(event)
            2 -> Gateway.ConfirmationSentSMSBundle(event)
            3 -> Gateway.ConfirmationDeliveredSMSBundle(event)
            4 -> Gateway.GPSBundle(event)
            5 -> Gateway.BluetoothDeviceBundle(event)
            6 -> Gateway.BluetoothDeviceBundle(event)
            7 -> Gateway.SimpleEventBundle(event)
            8 -> Gateway.SimpleEventBundle(event)
            9 -> Gateway.ButtonEventBundle(event)
            10 -> Gateway.PhotoBundle(event)
            11 -> Gateway.BarcodeEventBundle(event)
            12 -> Gateway.NotificationEventBundle(event)
            13 -> Gateway.ShareEventBundle(event)
            14 -> Gateway.StatsEventBundle(event)
            15 -> Gateway.GeofencingBundle(event)
            16 -> Gateway.GeofencingBundle(event)
            // Direction does not change the type: 17 and 19 both build CallStartedBundle, and 18
            // and 20 both build CallCompletedBundle.
            17 -> Gateway.CallStartedBundle(event)
            18 -> Gateway.CallCompletedBundle(event)
            19 -> Gateway.CallStartedBundle(event)
            20 -> Gateway.CallCompletedBundle(event)
            21 -> Gateway.WifiBundle(event)
            22 -> Gateway.WifiBundle(event)
            else -> throw NullPointerException()
        }
    }
}
