package com.torvoro.feature.photo.core;

import java.io.File;

public interface ImageScanner {
  /**
   * Set through a method call, so callers read it at runtime instead of inlining 0.
   */
  int DEFAULT_VALUE = defaultValue();

  static int defaultValue() {
    return 0;
  }

  void scanFile(File file);
}
