/*
 * Fills a capture request builder with automatic control, focus, exposure and white-balance
 * settings chosen from what the camera reports, plus the configured flash mode and fast colour
 * correction, and returns the same builder.
 */
package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest

fun CaptureRequest.Builder.applyRequestModes(config: Camera.Config, characteristics: CameraCharacteristics): CaptureRequest.Builder = apply {
    set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
    // Continuous-picture focus is used only when listed among the available AF modes; otherwise
    // plain auto focus is set without a support check.
    if (characteristics.supportsMode(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
        logCameraMessage("[Modes] Continuous AF")
        set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
    } else {
        logCameraMessage("[Modes] Auto AF")
        set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
    }
    // Auto exposure is turned on unconditionally.
    logCameraMessage("[Modes] Auto AE")
    set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
    // When auto white balance is not listed, the AWB key keeps whatever value the builder already
    // held.
    if (characteristics.supportsMode(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, CaptureRequest.CONTROL_AWB_MODE_AUTO)) {
        logCameraMessage("[Modes] Auto AWB")
        set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO)
    }
    set(CaptureRequest.FLASH_MODE, config.flashMode)
    set(CaptureRequest.COLOR_CORRECTION_MODE, CaptureRequest.COLOR_CORRECTION_MODE_FAST)
}
