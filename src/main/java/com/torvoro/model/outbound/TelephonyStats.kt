package com.torvoro.model.outbound

import com.google.gson.annotations.SerializedName

data class TelephonyStats(

    @SerializedName("simStates")
    val simStates: List<SIMState>?,

    @SerializedName("callState")
    val callState: String,

    @SerializedName("dataNetworkType")
    val dataNetworkType: String?,

    @SerializedName("dataState")
    val dataState: String,

    @SerializedName("deviceSoftwareVersion")
    val deviceSoftwareVersion: String?,

    @SerializedName("imei")
    val imei: String?,

    @SerializedName("isConcurrentVoiceAndDataSupported")
    val isConcurrentVoiceAndDataSupported: Boolean?,

    @SerializedName("isDataEnabled")
    val isDataEnabled: Boolean?,

    @SerializedName("isNetworkRoaming")
    val isNetworkRoaming: Boolean,

    @SerializedName("isSmsCapable")
    val isSmsCapable: Boolean,

    @SerializedName("isVoiceCapable")
    val isVoiceCapable: Boolean?,

    @SerializedName("isWorldPhone")
    val isWorldPhone: Boolean?,

    @SerializedName("meid")
    val meid: String?,

    @SerializedName("nai")
    val nai: String?,

    @SerializedName("networkCountryIso")
    val networkCountryIso: String?,

    @SerializedName("networkOperator")
    val networkOperator: String?,

    @SerializedName("networkOperatorName")
    val networkOperatorName: String?,

    @SerializedName("networkType")
    val networkType: String,

    @SerializedName("phoneCount")
    val phoneCount: Int?,

    @SerializedName("phoneType")
    val phoneType: String,

    @SerializedName("simCarrierId")
    val simCarrierId: Int?,

    @SerializedName("simCarrierIdName")
    val simCarrierIdName: String?,

    @SerializedName("simCountryIso")
    val simCountryIso: String?,

    @SerializedName("simOperator")
    val simOperator: String?,

    @SerializedName("simOperatorName")
    val simOperatorName: String?,

    @SerializedName("simState")
    val simState: String
)
