package com.torvoro.feature.stats

import android.Manifest
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.model.internal.event.StatsEvent

class StatsActionWorker(
    private val batteryUseCase: BatteryUseCase,
    private val memoryUseCase: MemoryUseCase,
    private val securityUseCase: SecurityUseCase,
    private val storageUseCase: StorageUseCase,
    private val telephonyUseCase: TelephonyUseCase,
) : ActionWorker<StatsActionWorker.Options>(Options::class.java) {

    /**
     * These permissions are requested because the telephony stats need phone state and coarse
     * location.
     */
    override val requiredPermissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )

    override val actionType: String = "device_stats"

    override suspend fun perform(params: ActionWorker<Options>.Params): StatsEvent {
        return StatsEvent().apply {
            torvoroId = params.actionId
            StatsEventWorker(
                batteryUseCase,
                memoryUseCase,
                securityUseCase,
                storageUseCase,
                telephonyUseCase
            ).invokeAction(params.options ?: Options(), params.actionId)
        }
    }

    /**
     * Each flag switches one stats section on or off. All of them default to true.
     */
    data class Options @JsonCreator constructor(
        @JsonProperty("isBattery")
        val isBattery: Boolean = true,
        @JsonProperty("isMemory")
        val isMemory: Boolean = true,
        @JsonProperty("isSecurity")
        val isSecurity: Boolean = true,
        @JsonProperty("isStorage")
        val isStorage: Boolean = true,
        @JsonProperty("isTelephony")
        val isTelephony: Boolean = true
    )
}
