package com.torvoro.model.outbound

import com.google.gson.annotations.SerializedName

data class BatteryStats(

    @SerializedName("status")
    val status: String,

    @SerializedName("health")
    val health: String,

    @SerializedName("hasBattery")
    val hasBattery: Boolean,

    @SerializedName("chargeLevel")
    val chargeLevel: Int,

    @SerializedName("chargeMax")
    val chargeMax: Double?,

    @SerializedName("chargeProvider")
    val chargeProvider: String?,

    @SerializedName("chargeTimeRemaining")
    val chargeTimeRemaining: Long?,

    @SerializedName("temperature")
    val temperature: Float,

    @SerializedName("technology")
    val technology: String,

    @SerializedName("voltage")
    val voltage: Int
)
