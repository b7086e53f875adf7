/*
 * Holds one table that pairs each ActionEvent with an optional server bundle mapper, a title
 * string and an icon. From that table it builds the list of scope names that pass isAvailable, an
 * MD5 of that list, and a name lookup by numeric code. Entries whose mapper is null have no server
 * bundle, and the table mixes these action entries with event entries. Table order matters: it
 * fixes the order of the scope list, and so the hash, and it decides which entry wins when codes
 * repeat.
 */
package com.torvoro.android.model

import com.torvoro.android.R
import com.torvoro.android.util.Utils
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.Event
import com.torvoro.network.gateway.ServerEvent
import kotlin.jvm.JvmStatic

object EventType {
    /**
     * titleRes and iconRes are Android resource ids (R.string / R.drawable). gatewayBundle is null
     * when the type has no server bundle.
     */
    data class ScopeDefinition(
            val gatewayBundle: ((Event) -> ServerEvent.ServerBundle)?,
            val type: ActionEvent,
            val titleRes: Int,
            val iconRes: Int)

    /**
     * Some entries share resources, such as notification_title for both the Notification action
     * and the Notification event. Reordering entries changes getGatewayScopes output and therefore
     * gatewayScopesHash.
     */
    val scopes = arrayOf(
        ScopeDefinition(EventBundleMapper.photo, ActionEvent.Photo.Event, R.string.event_photo_title, R.drawable.ic_camera),
        ScopeDefinition(EventBundleMapper.geofenceEntered, ActionEvent.Location.Event.Geofence.Enter, R.string.event_area_entered, R.drawable.ic_location),
        ScopeDefinition(EventBundleMapper.geofenceExited, ActionEvent.Location.Event.Geofence.Exit, R.string.event_area_left, R.drawable.ic_location),
        ScopeDefinition(EventBundleMapper.outgoingCallStarted, ActionEvent.Call.Event.Outgoing.Start, R.string.event_outgoing_call_title, R.drawable.ic_call),
        ScopeDefinition(EventBundleMapper.outgoingCallCompleted, ActionEvent.Call.Event.Outgoing.Complete, R.string.event_outgoing_call_ended_title, R.drawable.ic_call),
        ScopeDefinition(EventBundleMapper.incomingCallStarted, ActionEvent.Call.Event.Incoming.Start, R.string.event_incoming_call_title, R.drawable.ic_call),
        ScopeDefinition(EventBundleMapper.incomingCallCompleted, ActionEvent.Call.Event.Incoming.Complete, R.string.event_incoming_call_ended_title, R.drawable.ic_call),
        ScopeDefinition(EventBundleMapper.wifiConnected, ActionEvent.Wifi.Event.Connected, R.string.event_wifi_connected, R.drawable.ic_wifi),
        ScopeDefinition(EventBundleMapper.wifiDisconnected, ActionEvent.Wifi.Event.Disconnected, R.string.event_wifi_disconnected, R.drawable.ic_wifi),
        ScopeDefinition(EventBundleMapper.incomingSms, ActionEvent.Sms.Event.Incoming, R.string.event_sms_received, R.drawable.ic_sms),
        ScopeDefinition(EventBundleMapper.outgoingSms, ActionEvent.Sms.Event.Outgoing, R.string.event_sms_sent, R.drawable.ic_sms),
        ScopeDefinition(EventBundleMapper.sentSmsConfirmation, ActionEvent.Sms.Event.Outgoing.Sent, R.string.event_sms_sent_confirmation, R.drawable.ic_sms),
        ScopeDefinition(EventBundleMapper.deliveredSmsConfirmation, ActionEvent.Sms.Event.Outgoing.Delivered, R.string.event_sms_delivered_confirmation, R.drawable.ic_sms),
        ScopeDefinition(EventBundleMapper.location, ActionEvent.Location.Event.Changed, R.string.event_location_description, R.drawable.ic_location),
        ScopeDefinition(null, ActionEvent.Photo.Action.Save, R.string.event_photo_saved_title, R.drawable.ic_camera),
        ScopeDefinition(null, ActionEvent.Sms.Action, R.string.event_sms_send_action, R.drawable.ic_sms),
        ScopeDefinition(null, ActionEvent.Web.Action.Open, R.string.action_web_opened, R.drawable.ic_web),
        ScopeDefinition(null, ActionEvent.Web.Action.Close, R.string.action_web_closed, R.drawable.ic_web),
        ScopeDefinition(null, ActionEvent.Wifi.Action.Enable, R.string.action_wifi_enabled, R.drawable.ic_wifi),
        ScopeDefinition(null, ActionEvent.Wifi.Action.Disable, R.string.action_wifi_disabled, R.drawable.ic_wifi),
        ScopeDefinition(null, ActionEvent.Call.Action.Outgoing.Start, R.string.action_call_made, R.drawable.ic_call),
        ScopeDefinition(null, ActionEvent.Call.Action.Outgoing.Prepare, R.string.action_call_prepared, R.drawable.ic_call),
        ScopeDefinition(null, ActionEvent.Call.Action.Incoming.Dismiss, R.string.action_call_dismissed, R.drawable.ic_call),
        ScopeDefinition(null, ActionEvent.Call.Action.Incoming.Start, R.string.action_call_answered, R.drawable.ic_call),
        ScopeDefinition(null, ActionEvent.Photo.Action.Take, R.string.action_photo_taken, R.drawable.ic_camera),
        ScopeDefinition(null, ActionEvent.Ringmode.Action, R.string.action_ringmode_changed, R.drawable.ic_bell_ring),
        ScopeDefinition(null, ActionEvent.Bluetooth.Action.Enable, R.string.action_bluetooth_enabled, R.drawable.ic_bluetooth),
        ScopeDefinition(null, ActionEvent.Bluetooth.Action.Disable, R.string.action_bluetooth_disabled, R.drawable.ic_bluetooth),
        ScopeDefinition(EventBundleMapper.bluetoothDeviceConnected, ActionEvent.Bluetooth.Event.Connected, R.string.event_bluetooth_device_connected_title, R.drawable.ic_bluetooth),
        ScopeDefinition(EventBundleMapper.bluetoothDeviceDisconnected, ActionEvent.Bluetooth.Event.Disconnected, R.string.event_bluetooth_device_disconnected_title, R.drawable.ic_bluetooth),
        ScopeDefinition(EventBundleMapper.simpleBluetoothEnabled, ActionEvent.Bluetooth.Event.Enabled, R.string.action_bluetooth_enabled, R.drawable.ic_bluetooth),
        ScopeDefinition(EventBundleMapper.simpleBluetoothDisabled, ActionEvent.Bluetooth.Event.Disabled, R.string.action_bluetooth_disabled, R.drawable.ic_bluetooth),
        ScopeDefinition(EventBundleMapper.button, ActionEvent.Button.Event, R.string.action_button, R.drawable.ic_button),
        ScopeDefinition(EventBundleMapper.barcode, ActionEvent.Barcode.Event, R.string.barcode_title, R.drawable.ic_barcode),
        ScopeDefinition(null, ActionEvent.Notification.Action, R.string.notification_title, R.drawable.ic_notifications),
        ScopeDefinition(EventBundleMapper.notification, ActionEvent.Notification.Event, R.string.notification_title, R.drawable.ic_notifications),
        ScopeDefinition(EventBundleMapper.share, ActionEvent.Share.Event, R.string.share_title, R.drawable.ic_share_variant),
        ScopeDefinition(null, ActionEvent.Stats.Action, R.string.device_stats_title, R.drawable.ic_status),
        ScopeDefinition(EventBundleMapper.stats, ActionEvent.Stats.Event, R.string.device_stats_title, R.drawable.ic_status),
        ScopeDefinition(null, ActionEvent.Alarm.Action, R.string.action_alarm_name, R.drawable.ic_alarm)
    )

    /**
     * Keeps the entries whose type reports isAvailable, in table order, and returns their event
     * names as a new array on each call. A null gatewayBundle does not exclude an entry here.
     */
    fun getGatewayScopes(): Array<String> {
        return scopes.asSequence().filter { item ->
            item.type.isAvailable()
        }.map { item ->
            item.type.eventName
        }.toList().toTypedArray()
    }

    /**
     * Computed once on first access and then cached for the life of this object, so later changes
     * in availability are not reflected.
     */
    val gatewayScopesHash: Lazy<String> = lazy {
        val scopes = getGatewayScopes()
        // The reduce appends a "#" after each later element only. For example, ["a","b","c"] gives
        // "ab#" and then "ab#c#". If no scope is available, reduce on the empty array throws
        // UnsupportedOperationException.
        val result = scopes.reduce { acc, b -> acc + b + "#" }
        Utils.md5(result)
    }

    /**
     * JvmStatic lets Java code call this as a static method on EventType.
     */
    @JvmStatic
    fun findScopeName(eventType: Int): String {
        // Returns the name of the first entry in table order whose code matches. If no entry
        // matches, first throws NoSuchElementException.
        return scopes.first {
            it.type.code == eventType
        }.type.eventName
    }
}
