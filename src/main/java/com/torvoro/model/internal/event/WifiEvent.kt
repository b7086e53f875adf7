package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent

/**
 * A Wi-Fi connect or disconnect, or a Wi-Fi action run for the server. The SSID is null when it is
 * not known.
 */
data class WifiEvent(val ssid: String?) : Event() {

    constructor(torvoroId: Int, type: ActionEvent, ssid: String? = null) : this(ssid) {
        this.torvoroId = torvoroId
        eventType = type
    }

    companion object {

        @JvmStatic
        fun create(type: ActionEvent, ssid: String?) = WifiEvent(ssid).apply { eventType = type }
    }
}
