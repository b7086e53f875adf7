package com.torvoro.feature.stats

import com.torvoro.data.EventRepository
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.StatsEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Reads the stats sections that a stats action's options ask for and saves them as a pending
 * stats event (ActionEvent.Stats.Event), which the running sync sends after the actions.
 */
class StatsEventWorker(
    private val batteryUseCase: BatteryUseCase,
    private val memoryUseCase: MemoryUseCase,
    private val securityUseCase: SecurityUseCase,
    private val storageUseCase: StorageUseCase,
    private val telephonyUseCase: TelephonyUseCase,
) : KoinComponent {

    suspend fun invokeAction(options: StatsActionWorker.Options, torvoroId: Int): Result<Long> {
        // Each section asked for is read by its use case; one that fails stays null.
        val event = StatsEvent().apply {
            eventType = ActionEvent.Stats.Event
            this.torvoroId = torvoroId
            if (options.isBattery) battery = batteryUseCase(Unit).getOrNull()
            if (options.isMemory) memory = memoryUseCase(Unit).getOrNull()
            if (options.isSecurity) security = securityUseCase(Unit).getOrNull()
            if (options.isStorage) storage = storageUseCase(Unit).getOrNull()
            if (options.isTelephony) telephony = telephonyUseCase(Unit).getOrNull()
        }
        return get<EventRepository>().save(event)
    }
}
