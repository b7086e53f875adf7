package com.torvoro.feature.photo.tool.camera;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.Closeable;

/**
 * Closeable: the owner closes it once the handler and thread are no longer needed.
 */
public interface HandlerProvider extends Closeable {

  Handler getHandler();

  HandlerThread getHandlerThread();
}
