package com.torvoro.feature.stats

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import com.torvoro.model.outbound.SIMState
import com.torvoro.model.outbound.SignalStrength
import com.torvoro.model.outbound.TelephonyStats
import com.rallemex.teanity.component.CompoundUseCase

/**
 * Phone and SIM state. Values the platform refuses (missing permission, older API) stay null.
 * StatsActionWorker asks for READ_PHONE_STATE and ACCESS_COARSE_LOCATION before this runs.
 */
@SuppressLint("MissingPermission", "HardwareIds")
class TelephonyUseCase(
    private val telephonyManager: TelephonyManager,
    private val context: Context
) : CompoundUseCase<Unit, TelephonyStats>() {

    override suspend fun execute(input: Unit): TelephonyStats = with(telephonyManager) {
        TelephonyStats(
            simStates = orNull { allCellInfo?.map { it.toSimState() } },
            callState = callStateName(orNull { callState } ?: -1),
            dataNetworkType = orNull { networkTypeName(dataNetworkType) },
            dataState = dataStateName(dataState),
            deviceSoftwareVersion = orNull { deviceSoftwareVersion },
            imei = orNull { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) imei else null },
            isConcurrentVoiceAndDataSupported = orNull {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) isConcurrentVoiceAndDataSupported else null
            },
            isDataEnabled = orNull { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) isDataEnabled else null },
            isNetworkRoaming = isNetworkRoaming,
            isSmsCapable = isSmsCapable,
            isVoiceCapable = isVoiceCapable,
            isWorldPhone = orNull { isWorldPhone },
            meid = orNull { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) meid else null },
            nai = orNull { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) nai else null },
            networkCountryIso = orNull { networkCountryIso },
            networkOperator = orNull { networkOperator },
            networkOperatorName = orNull { networkOperatorName },
            networkType = networkTypeName(orNull { networkType } ?: TelephonyManager.NETWORK_TYPE_UNKNOWN),
            phoneCount = orNull { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) phoneCount else null },
            phoneType = phoneTypeName(phoneType),
            simCarrierId = orNull { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) simCarrierId else null },
            simCarrierIdName = orNull {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) simCarrierIdName?.toString() else null
            },
            simCountryIso = orNull { simCountryIso },
            simOperator = orNull { simOperator },
            simOperatorName = orNull { simOperatorName },
            simState = simStateName(simState)
        )
    }

    /**
     * A SecurityException (permission not granted) or other platform refusal gives null.
     */
    private inline fun <T> orNull(block: () -> T?): T? = runCatching(block).getOrNull()

    private fun CellInfo.toSimState(): SIMState {
        val strength = when (this) {
            is CellInfoGsm -> SignalStrength(cellSignalStrength)
            is CellInfoLte -> SignalStrength(cellSignalStrength)
            is CellInfoWcdma -> SignalStrength(cellSignalStrength)
            is CellInfoCdma -> SignalStrength(cellSignalStrength)
            else -> null
        }
        return SIMState(isRegistered, strength)
    }

    private fun callStateName(state: Int) = when (state) {
        TelephonyManager.CALL_STATE_IDLE -> "Idle"
        TelephonyManager.CALL_STATE_RINGING -> "Ringing"
        TelephonyManager.CALL_STATE_OFFHOOK -> "Off-hook"
        else -> "Unknown"
    }

    private fun dataStateName(state: Int) = when (state) {
        TelephonyManager.DATA_DISCONNECTED -> "Disconnected"
        TelephonyManager.DATA_CONNECTING -> "Connecting"
        TelephonyManager.DATA_CONNECTED -> "Connected"
        TelephonyManager.DATA_SUSPENDED -> "Suspended"
        else -> "Unknown"
    }

    private fun phoneTypeName(type: Int) = when (type) {
        TelephonyManager.PHONE_TYPE_NONE -> "None"
        TelephonyManager.PHONE_TYPE_GSM -> "GSM"
        TelephonyManager.PHONE_TYPE_CDMA -> "CDMA"
        TelephonyManager.PHONE_TYPE_SIP -> "SIP"
        else -> "Unknown"
    }

    private fun simStateName(state: Int) = when (state) {
        TelephonyManager.SIM_STATE_ABSENT -> "Absent"
        TelephonyManager.SIM_STATE_PIN_REQUIRED -> "PIN required"
        TelephonyManager.SIM_STATE_PUK_REQUIRED -> "PUK required"
        TelephonyManager.SIM_STATE_NETWORK_LOCKED -> "Network locked"
        TelephonyManager.SIM_STATE_READY -> "Ready"
        TelephonyManager.SIM_STATE_NOT_READY -> "Not ready"
        TelephonyManager.SIM_STATE_PERM_DISABLED -> "Disabled"
        TelephonyManager.SIM_STATE_CARD_IO_ERROR -> "Card error"
        TelephonyManager.SIM_STATE_CARD_RESTRICTED -> "Card restricted"
        else -> "Unknown"
    }

    private fun networkTypeName(type: Int) = when (type) {
        TelephonyManager.NETWORK_TYPE_GPRS -> "GPRS"
        TelephonyManager.NETWORK_TYPE_EDGE -> "EDGE"
        TelephonyManager.NETWORK_TYPE_UMTS -> "UMTS"
        TelephonyManager.NETWORK_TYPE_CDMA -> "CDMA"
        TelephonyManager.NETWORK_TYPE_EVDO_0 -> "EVDO rev. 0"
        TelephonyManager.NETWORK_TYPE_EVDO_A -> "EVDO rev. A"
        TelephonyManager.NETWORK_TYPE_1xRTT -> "1xRTT"
        TelephonyManager.NETWORK_TYPE_HSDPA -> "HSDPA"
        TelephonyManager.NETWORK_TYPE_HSUPA -> "HSUPA"
        TelephonyManager.NETWORK_TYPE_HSPA -> "HSPA"
        TelephonyManager.NETWORK_TYPE_IDEN -> "iDen"
        TelephonyManager.NETWORK_TYPE_EVDO_B -> "EVDO rev. B"
        TelephonyManager.NETWORK_TYPE_LTE -> "LTE"
        TelephonyManager.NETWORK_TYPE_EHRPD -> "eHRPD"
        TelephonyManager.NETWORK_TYPE_HSPAP -> "HSPA+"
        TelephonyManager.NETWORK_TYPE_GSM -> "GSM"
        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "TD-SCDMA"
        TelephonyManager.NETWORK_TYPE_IWLAN -> "IWLAN"
        TelephonyManager.NETWORK_TYPE_NR -> "NR"
        else -> "Unknown"
    }
}
