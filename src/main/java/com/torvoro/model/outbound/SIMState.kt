package com.torvoro.model.outbound

import com.google.gson.annotations.SerializedName

/**
 * Only isRegistered is required; both details default to null.
 */
data class SIMState(

    @SerializedName("isRegistered")
    val isRegistered: Boolean,

    @SerializedName("signalStrength")
    val signalStrength: SignalStrength? = null,

    @SerializedName("connectionIdentity")
    val connectionIdentity: ConnectionIdentity? = null
)
