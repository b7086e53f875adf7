package com.torvoro.feature.call.core;

public interface CallUriBuilder {
  /**
   * Implicitly static final; initStartOffset makes it 0.
   */
  int startOffset = initStartOffset();

  static int initStartOffset() {
    return 0;
  }
}
