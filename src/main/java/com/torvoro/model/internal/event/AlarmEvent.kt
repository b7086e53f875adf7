/*
 * Event carrying an alarm title and message, tagged as an alarm action.
 */
package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent

data class AlarmEvent(val title: String, val message: String) : Event() {
    init {
        eventType = ActionEvent.Alarm.Action
    }
}
