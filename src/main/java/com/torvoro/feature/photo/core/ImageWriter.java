package com.torvoro.feature.photo.core;

public interface ImageWriter {
  /**
   * A method call sets this, so it is not a compile-time constant and is not inlined.
   */
  int DEFAULT_VALUE = defaultValue();

  static int defaultValue() {
    return 0;
  }
}
