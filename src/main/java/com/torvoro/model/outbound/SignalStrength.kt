package com.torvoro.model.outbound

import android.telephony.CellSignalStrength

import com.google.gson.annotations.SerializedName

data class SignalStrength(

    @SerializedName("dbm")
    val dbm: Int,

    @SerializedName("asuLevel")
    val asuLevel: Int,

    @SerializedName("level")
    val level: Int
) {

    /**
     * Copies dbm, asuLevel and level from the platform CellSignalStrength, in primary constructor
     * order.
     */
    constructor(s: CellSignalStrength) : this(s.dbm, s.asuLevel, s.level)
}
