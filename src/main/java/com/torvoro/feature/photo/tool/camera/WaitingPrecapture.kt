/*
 * Starts the focus and exposure precapture step and reads its outcome. Session start sends one
 * preview-template request carrying an AF start trigger and reports WAITING_LOCK. Progress results
 * then pick the next state from the auto-exposure state alone.
 */
package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.os.Handler
import android.view.Surface

/**
 * Holds the state camera is in before taking a photo with camera hardware.
 */
class WaitingPrecapture : CameraStateUseCase {

    override fun onSessionReady(
        session: CameraCaptureSession,
        device: CameraHolder,
        surface: Surface,
        callback: CameraCaptureSession.CaptureCallback,
        handler: Handler
    ): CameraState {
        logCameraMessage("[WaitingPrecapture] Requesting")
        // The request goes through a single capture() rather than a repeating request, so the AF
        // start trigger is sent once instead of on every frame.
        val captureRequest = device.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            applyRequestModes(device.config, device.details.characteristics)
            addTarget(surface)
            set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
        }
        session.capture(captureRequest.build(), callback, handler)
        return CameraState.WAITING_LOCK
    }

    override fun onCaptureProgress(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: CaptureResult
    ): CameraState? {
        logCameraMessage("[WaitingPrecapture] Processing")
        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
        // A null state, PRECAPTURE, FLASH_REQUIRED or CONVERGED all lead to
        // WAITING_NON_PRECAPTURE. The remaining states (INACTIVE, SEARCHING or LOCKED) fall to
        // TAKEN and go straight to the still shot.
        return if (aeState == null ||
            aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
            aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED ||
            aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
        ) {
            logCameraMessage("[WaitingPrecapture] Awaiting non-precapture")
            return CameraState.WAITING_NON_PRECAPTURE
            // We are waiting for auto-exposure to run precapture sequence.
            // CONTROL_AE_STATE can be null on some devices
        } else {
            // Auto exposure needs no precapture, try to take a photo
            logCameraMessage("[WaitingPrecapture] No action")
            CameraState.TAKEN
        }
    }
}
