/*
 * Final check before shooting. Session start hands everything to a fresh Taken, so entering this
 * state fires the still capture, and each progress result maps to TAKEN.
 */
package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.os.Handler
import android.view.Surface

/**
 * Holds the state camera is in right before taking a photo with camera hardware.
 */
class WaitingNonPrecapture : CameraStateUseCase {

    override fun onSessionReady(
        session: CameraCaptureSession,
        device: CameraHolder,
        surface: Surface,
        callback: CameraCaptureSession.CaptureCallback,
        handler: Handler
    ): CameraState {
        // A new Taken is built on every call; it keeps no fields, so nothing carries over between
        // calls.
        return Taken().onSessionReady(session, device, surface, callback, handler)
    }

    override fun onCaptureProgress(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: CaptureResult
    ): CameraState? {
        // Both branches yield TAKEN whatever CONTROL_AE_STATE holds, null included; the AE state
        // only picks which message is logged.
        val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
        return if (aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
            logCameraMessage("[WaitingNonPrecapture] No action")
            return CameraState.TAKEN
        } else {
            logCameraMessage("[WaitingNonPrecapture] Skipping to taking a still photo")
            CameraState.TAKEN
        }
    }
}
