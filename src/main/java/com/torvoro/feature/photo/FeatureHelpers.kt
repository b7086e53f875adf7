@file:JvmName("FeatureHelpers")

package com.torvoro.feature.photo

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.location.LocationManagerCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.torvoro.android.Helpers
import com.torvoro.model.internal.event.Event
import java.io.File

/**
 * Readable helpers shared by the feature modules, the data layer and the bindings.
 */

/**
 * The file at this path, or null when it is missing or cannot be read.
 */
fun String.toReadableFile(): File? = File(this).takeIf { it.isFile && it.canRead() }

/**
 * Black or white, whichever reads better on this color.
 */
@get:ColorInt
val Int.contrastColor: Int
    get() = if (ColorUtils.calculateLuminance(this) > 0.5) Color.BLACK else Color.WHITE

/**
 * The color the current theme gives [attribute].
 */
@ColorInt
fun Context.getThemeColor(@AttrRes attribute: Int): Int = with(Helpers.id) { this@getThemeColor.getThemeColor(attribute) }

/**
 * The device's radio type: Classic, Low Energy, Dual or Unknown.
 */
val BluetoothDevice.deviceTypeString: String
    get() = when (runCatching { type }.getOrDefault(BluetoothDevice.DEVICE_TYPE_UNKNOWN)) {
        BluetoothDevice.DEVICE_TYPE_CLASSIC -> "Classic"
        BluetoothDevice.DEVICE_TYPE_LE -> "Low Energy"
        BluetoothDevice.DEVICE_TYPE_DUAL -> "Dual"
        else -> "Unknown"
    }

/**
 * The services the device's class announces, joined with ";" (BluetoothEvent splits on it).
 */
val BluetoothDevice.servicesString: String
    get() {
        val deviceClass = runCatching { bluetoothClass }.getOrNull() ?: return ""
        return listOf(
            BluetoothClass.Service.AUDIO to "Audio",
            BluetoothClass.Service.CAPTURE to "Capture",
            BluetoothClass.Service.INFORMATION to "Information",
            BluetoothClass.Service.LIMITED_DISCOVERABILITY to "Limited Discoverability",
            BluetoothClass.Service.NETWORKING to "Networking",
            BluetoothClass.Service.OBJECT_TRANSFER to "Object Transfer",
            BluetoothClass.Service.POSITIONING to "Positioning",
            BluetoothClass.Service.RENDER to "Render",
            BluetoothClass.Service.TELEPHONY to "Telephony"
        ).filter { deviceClass.hasService(it.first) }
            .joinToString(";") { it.second }
    }

/**
 * The SSID of the connected Wi-Fi without its quotes, or null when the platform does not tell it.
 */
val WifiManager.wifiSsid: String?
    get() = connectionInfo?.ssid
        ?.removeSurrounding("\"")
        ?.takeUnless { it.isBlank() || it == WifiManager.UNKNOWN_SSID }

/**
 * Reading the Wi-Fi SSID needs the location and Wi-Fi state permissions.
 */
fun isWifiSsidPermitted(context: Context): Boolean =
    Helpers.id.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)

/**
 * Whether location (which the Wi-Fi SSID also needs) is switched on.
 */
fun isLocationEnabled(context: Context): Boolean =
    ContextCompat.getSystemService(context, LocationManager::class.java)
        ?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false

/**
 * An event is synced once it has an upload date; pending ones keep 0.
 */
fun isSynced(event: Event): Boolean = event.uploadDate > 0

/**
 * Marks the event as pending for the next sync (upload date 0, its failures forgiven), or as done.
 */
fun markSyncable(event: Event, syncable: Boolean) {
    event.uploadDate = if (syncable) 0 else System.currentTimeMillis()
    if (syncable) event.failCount = 0
}

/**
 * Tints the view's background with a color resource.
 */
fun setViewBackgroundTint(view: View, @ColorRes colorRes: Int) {
    ViewCompat.setBackgroundTintList(view, ContextCompat.getColorStateList(view.context, colorRes))
}

/**
 * Shows the drawable resource, or nothing when it is 0.
 */
fun setImageResourceSafe(view: ImageView, @DrawableRes resource: Int) {
    if (resource != 0) view.setImageResource(resource) else view.setImageDrawable(null)
}

/**
 * Loads the drawable resource into the view through Glide; 0 clears it.
 */
fun loadImage(view: ImageView, @DrawableRes resource: Int) {
    if (resource != 0) Glide.with(view).load(resource).into(view) else view.setImageDrawable(null)
}
