package com.torvoro.feature.photo.core;

/**
 * Implementations receive the selector and decide per call whether resolution handling applies.
 */
public interface ImageProcessor {

  void processSelection(ImageSelector selector, boolean handleResolution);
}
