package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraCharacteristics
import timber.log.Timber

/**
 * Debug log of the camera steps, under the "Camera" tag.
 */
fun logCameraMessage(message: String) {
    Timber.tag("Camera").d(message)
}

/**
 * The same, with the message built by [message].
 */
inline fun logCameraMessage(message: () -> String) {
    logCameraMessage(message())
}

/**
 * Whether the camera lists [mode] among the values of [key] (one of the *_AVAILABLE_MODES keys).
 */
fun CameraCharacteristics.supportsMode(key: CameraCharacteristics.Key<IntArray>, mode: Int): Boolean =
    get(key)?.contains(mode) == true
