package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.outbound.BatteryStats
import com.torvoro.model.outbound.MemoryStats
import com.torvoro.model.outbound.SecurityStats
import com.torvoro.model.outbound.StorageStats
import com.torvoro.model.outbound.TelephonyStats

/**
 * Device stats gathered for the server's stats action. A kind of stats that could not be read
 * stays null.
 */
data class StatsEvent(
    var battery: BatteryStats? = null,
    var memory: MemoryStats? = null,
    var security: SecurityStats? = null,
    var storage: StorageStats? = null,
    var telephony: TelephonyStats? = null
) : Event() {

    init {
        eventType = ActionEvent.Stats.Action
    }
}
