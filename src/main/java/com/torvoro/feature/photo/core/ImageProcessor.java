package com.torvoro.feature.photo.core;

/**
 * Implementations receive the selector and, with single set, take at most one photo from it.
 */
public interface ImageProcessor {

  void processSelection(ImageSelector selector, boolean single);
}
