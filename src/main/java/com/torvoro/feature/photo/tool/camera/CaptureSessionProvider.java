package com.torvoro.feature.photo.tool.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

public interface CaptureSessionProvider extends Closeable {
  int DEFAULT_VALUE = defaultValue();

  static int defaultValue() {
    return 0;
  }

  /**
   * Suspending call seen from Java: returns the session or COROUTINE_SUSPENDED, then resumes the
   * continuation.
   */
  Object createSession(CameraDevice device, Surface[] surfaces, Continuation<? super CameraCaptureSession> continuation)
      throws CameraAccessException;
}
