/*
 * Event for an action button press that tags itself with the button event type.
 */
package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent

data class ActionButtonEvent(val buttonId: String) : Event() {
    init {
        eventType = ActionEvent.Button.Event
    }
}
