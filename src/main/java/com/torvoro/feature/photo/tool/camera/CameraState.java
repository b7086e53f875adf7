package com.torvoro.feature.photo.tool.camera;

/**
 * Values the use case returns after session setup and each capture callback.
 */
public enum CameraState {
  IDLE, WAITING_LOCK, WAITING_PRECAPTURE, WAITING_NON_PRECAPTURE, TAKEN
}
