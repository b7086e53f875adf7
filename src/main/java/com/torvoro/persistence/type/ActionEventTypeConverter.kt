/*
 * Converts ActionEvent values to and from integer ids for storage. An event is saved as its own
 * code and read back through a fixed table. In that table, ids up to 25 map to Event types, ids
 * 1001 to 1019 map to Action types, and unknown ids throw.
 */
package com.torvoro.persistence.type

import com.torvoro.model.definition.ActionEvent

class ActionEventTypeConverter {
    /**
     * Stores the code unchanged, so a round trip works only when each code matches its row in
     * fromTypeId's table.
     */
    fun toTypeId(event: ActionEvent): Int {
        return event.code
    }

    /**
     * Reverses toTypeId for listed ids: 4 yields Location.Event.Geofence.Enter. Unlisted ids such
     * as 0, 2 or 3 throw IllegalArgumentException, so each new ActionEvent needs a branch here.
     */
    fun fromTypeId(typeId: Int): ActionEvent {
        return when (typeId) {
            1001 -> ActionEvent.Photo.Action.Save
            1013 -> ActionEvent.Photo.Action.Take
            1 -> ActionEvent.Photo.Event
            4 -> ActionEvent.Location.Event.Geofence.Enter
            5 -> ActionEvent.Location.Event.Geofence.Exit
            1009 -> ActionEvent.Call.Action.Outgoing.Start
            1010 -> ActionEvent.Call.Action.Incoming.Start
            6 -> ActionEvent.Call.Event.Outgoing.Start
            7 -> ActionEvent.Call.Event.Incoming.Start
            8 -> ActionEvent.Call.Event.Outgoing.Complete
            9 -> ActionEvent.Call.Event.Incoming.Complete
            10 -> ActionEvent.Wifi.Event.Connected
            11 -> ActionEvent.Wifi.Event.Disconnected
            1007 -> ActionEvent.Wifi.Action.Enable
            1008 -> ActionEvent.Wifi.Action.Disable
            1004 -> ActionEvent.Sms.Action
            12 -> ActionEvent.Sms.Event.Incoming
            13 -> ActionEvent.Sms.Event.Outgoing
            // Sent and Delivered are nested under Sms.Event.Outgoing, which has its own id of 13.
            23 -> ActionEvent.Sms.Event.Outgoing.Sent
            24 -> ActionEvent.Sms.Event.Outgoing.Delivered
            14 -> ActionEvent.Location.Event.Changed
            1011 -> ActionEvent.Call.Action.Incoming.Dismiss
            15 -> ActionEvent.Bluetooth.Event.Connected
            16 -> ActionEvent.Bluetooth.Event.Disconnected
            17 -> ActionEvent.Bluetooth.Event.Enabled
            18 -> ActionEvent.Bluetooth.Event.Disabled
            1015 -> ActionEvent.Bluetooth.Action.Enable
            1016 -> ActionEvent.Bluetooth.Action.Disable
            1005 -> ActionEvent.Web.Action.Open
            1006 -> ActionEvent.Web.Action.Close
            1012 -> ActionEvent.Call.Action.Outgoing.Prepare
            1014 -> ActionEvent.Ringmode.Action
            19 -> ActionEvent.Button.Event
            20 -> ActionEvent.Barcode.Event
            21 -> ActionEvent.Share.Event
            1017 -> ActionEvent.Notification.Action
            25 -> ActionEvent.Notification.Event
            1018 -> ActionEvent.Stats.Action
            22 -> ActionEvent.Stats.Event
            1019 -> ActionEvent.Alarm.Action
            else -> throw IllegalArgumentException("This id ($typeId) is not defined")
        }
    }
}
