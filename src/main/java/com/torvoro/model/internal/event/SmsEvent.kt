package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent

data class SmsEvent(val body: String,
                   val remoteNumber: String,
                   val statusCode: Int = STATUS_CODE_UNKNOWN): Event() {

    companion object {

        /**
         * Used when no status is passed.
         */
        const val STATUS_CODE_UNKNOWN = -2
    }

    /**
     * Only this constructor sets eventType; the primary one leaves it unchanged. statusCode stays
     * STATUS_CODE_UNKNOWN.
     */
    constructor(torvoroId: Int, message: String, recipient: String) : this(message, recipient){
        this.torvoroId = torvoroId
        eventType = ActionEvent.Sms.Action
    }
}
