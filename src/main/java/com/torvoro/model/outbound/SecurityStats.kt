package com.torvoro.model.outbound

import com.google.gson.annotations.SerializedName

/**
 * All three fields are required and non-null; JSON keys match the property names.
 */
data class SecurityStats(

    @SerializedName("apiLevel")
    val apiLevel: Int,

    @SerializedName("securityLevel")
    val securityLevel: String,

    @SerializedName("systemVersion")
    val systemVersion: String
)
