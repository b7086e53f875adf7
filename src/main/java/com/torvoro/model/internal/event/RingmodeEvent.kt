package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent

class RingmodeEvent(val mode: Mode): Event() {

    init {
        eventType = ActionEvent.Ringmode.Action
    }

    /**
     * The init block has already set eventType before torvoroId is assigned here.
     */
    constructor(torvoroId: Int, mode: Mode): this(mode) {
        this.torvoroId = torvoroId
    }

    /**
     * modeInt runs 0 to 2, from SILENT to NORMAL.
     */
    enum class Mode(val modeInt: Int) {
        SILENT(0), VIBRATE(1), NORMAL(2);

        companion object
    }
}
