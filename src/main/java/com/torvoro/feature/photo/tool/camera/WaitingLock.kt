package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.os.Handler
import android.view.Surface

/**
 * Holds the state camera is in before taking a photo with camera hardware.
 * Unlike [WaitingPrecapture], this state sets a repeating request on the image preview frames.
 */
open class WaitingLock : CameraStateUseCase {

    override fun onSessionReady(
        session: CameraCaptureSession,
        device: CameraHolder,
        surface: Surface,
        callback: CameraCaptureSession.CaptureCallback,
        handler: Handler
    ): CameraState {
        logCameraMessage("[WaitingLock] Requesting")
        val captureRequest = device.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            applyRequestModes(device.config, device.details.characteristics)
            addTarget(surface)
            // Trigger autofocus when continuous picture autofocus isn't available
            if (!device.details.characteristics.supportsMode(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
            }
        }
        // Repeating, so progress results keep arriving through callback and are judged below until
        // the state changes.
        session.setRepeatingRequest(captureRequest.build(), callback, handler)
        return CameraState.WAITING_LOCK
    }

    override fun onCaptureProgress(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: CaptureResult
    ): CameraState? {
        logCameraMessage("[WaitingLock] Processing")

        // A missing AF state means the device does not report focus, so waiting for a lock is
        // skipped.
        val afState = result.get(CaptureResult.CONTROL_AF_STATE)
        if (afState == null) {
            logCameraMessage("[WaitingLock] Skipping to precapture")
            return CameraState.WAITING_PRECAPTURE
        }

        // INACTIVE is handled like a finished lock, so fixed-focus devices do not wait here.
        return when (afState) {
            CaptureResult.CONTROL_AF_STATE_INACTIVE,
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED,
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> {
                // AF is locked or inactive, check the auto exposure.
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // A missing AE state counts as converged, so devices without AE reporting go
                // straight to the shot.
                if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                    logCameraMessage("[WaitingLock] Skipping to taking a still photo, ae is fine")
                    CameraState.TAKEN
                } else {
                    logCameraMessage("[WaitingLock] Skipping to precapture")
                    CameraState.WAITING_PRECAPTURE // Ask to run auto exposure calculation
                }
            }

            // AF is still scanning or in a passive state
            else -> {
                // Scanning or passive AF states go to TAKEN without waiting for focus to lock.
                logCameraMessage("[WaitingLock] Skipping to taking a still photo")
                CameraState.TAKEN
            }
        }
    }


}
