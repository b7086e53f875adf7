package com.torvoro.feature.photo.tool;

public enum FlashMode {
  /**
   * Declaration order fixes ordinal(); reordering changes any stored or compared ordinal values.
   */
  AUTO, ON, OFF, TORCH
}
