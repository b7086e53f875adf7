package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent

/**
 * A web page opened or closed for the server. Only opening carries the page's url.
 */
data class WebEvent(val url: String?) : Event() {

    constructor(torvoroId: Int, type: ActionEvent, url: String? = null) : this(url) {
        this.torvoroId = torvoroId
        eventType = type
    }
}
