/*
 * Event holding scanned barcode data and optional extra content, tagged as a barcode event.
 */
package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent

data class BarcodeEvent(val data: String, val additionalContent: String? = null) : Event() {

    init {
        eventType = ActionEvent.Barcode.Event
    }
}
