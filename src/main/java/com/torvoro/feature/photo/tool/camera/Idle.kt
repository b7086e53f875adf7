/*
 * A WaitingLock state whose progress handler only logs a message and returns null instead of a
 * next CameraState, whatever the result.
 */
package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult

class Idle : WaitingLock() {

    override fun onCaptureProgress(session: CameraCaptureSession, request: CaptureRequest, result: CaptureResult): CameraState? {
        logCameraMessage("[Idle] Processing")
        return null
    }
}
