package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent

class SimpleEvent : Event {

    /**
     * eventType keeps whatever Event assigns by default.
     */
    constructor() : super()

    constructor(type: ActionEvent) : super() {
        eventType = type
    }

    constructor(torvoroId: Int, type: ActionEvent) : this(type) {
        this.torvoroId = torvoroId
    }
}
