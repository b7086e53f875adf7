package com.torvoro.feature.stats

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import com.torvoro.model.outbound.BatteryStats
import com.rallemex.teanity.component.CompoundUseCase

class BatteryUseCase(
    private val batteryManager: BatteryManager,
    private val context: Context
) : CompoundUseCase<Unit, BatteryStats>() {

    override suspend fun execute(param: Unit): BatteryStats {
        // A null receiver registers nothing and only returns the last sticky battery broadcast. If
        // there is none, the !! below throws a NullPointerException.
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return intent?.run {
          val status = getIntExtra(BatteryManager.EXTRA_STATUS, -1)
          val isCharging =
              status == BatteryManager.BATTERY_STATUS_CHARGING
          val isCharged = status == BatteryManager.BATTERY_STATUS_FULL
          val isNotCharging = status == BatteryManager.BATTERY_STATUS_NOT_CHARGING
          val isDischarging = status == BatteryManager.BATTERY_STATUS_DISCHARGING
          // Status values are mutually exclusive, so the order here only decides which name is
          // used. A missing status (-1) reads as "Unknown".
          val statusString = when {
            isCharging -> "Charging"
            isCharged -> "Full"
            isNotCharging -> "Not Charging"
            isDischarging -> "Discharging (On Battery)"
            else -> "Unknown"
          }

          val healthEnum = getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
          val health = when (healthEnum) {
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Unspecified Failure"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
            else -> "Unknown"
          }

          val isPresent = getBooleanExtra(BatteryManager.EXTRA_PRESENT, true)
          val level = getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
          // This is a reflective call into a hidden platform class. Any failure, or a non-Double
          // result, gives a null capacity.
          val batteryCapacity = runCatching {
            val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
            val powerProfile = powerProfileClass.getConstructor(Context::class.java).newInstance(context)
            powerProfileClass.getMethod("getAveragePower", String::class.java).invoke(powerProfile, "battery.capacity") as? Double
          }.getOrNull()

          val chargePlugEnum = getIntExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
          // 0, meaning not plugged in, and any unlisted value give null.
          val chargePlug = when (chargePlugEnum) {
            BatteryManager.BATTERY_PLUGGED_AC -> "AC"
            BatteryManager.BATTERY_PLUGGED_USB -> "USB"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
            else -> null
          }

          // computeChargeTimeRemaining exists only from API 28. It returns -1 when the time cannot
          // be computed.
          val timeToFull = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
              batteryManager.computeChargeTimeRemaining() else null

          val voltage = getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
          // The extra is in tenths of a degree, so 315 becomes 31.5. A missing value becomes -0.1.
          val temperature = getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1).let { it / 10f }
          val technology = getStringExtra(BatteryManager.EXTRA_TECHNOLOGY).orEmpty()

          BatteryStats(
              statusString,
              health,
              isPresent,
              level,
              batteryCapacity,
              chargePlug,
              timeToFull,
              temperature,
              technology,
              voltage
          )
        }!!
    }
}
