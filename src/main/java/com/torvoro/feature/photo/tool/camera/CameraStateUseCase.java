package com.torvoro.feature.photo.tool.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;
import android.view.Surface;

public interface CameraStateUseCase {
  /**
   * Filled by a method call, so it is read at runtime rather than inlined.
   */
  int DEFAULT_VALUE = defaultValue();

  static int defaultValue() {
    return 0;
  }

  /**
   * Called once the session is ready; the returned state is where capture tracking begins.
   */
  CameraState onSessionReady(CameraCaptureSession session, CameraHolder holder,
      Surface recPreviewSurface, CameraCaptureSession.CaptureCallback captureCallback,
      Handler cameraHandler);

  CameraState onCaptureProgress(CameraCaptureSession session, CaptureRequest partialResult, CaptureResult captureResult);
}
