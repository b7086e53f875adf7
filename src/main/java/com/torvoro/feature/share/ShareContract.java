package com.torvoro.feature.share;

import android.content.Context;
import android.content.Intent;

import com.torvoro.model.internal.event.ShareEvent;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ShareContract {

  /**
   * Suspending calls seen from Java: the first yields every event in the intent, the second a
   * single one.
   */
  Object collectEvents(Intent intent, Context context, Continuation<? super List<ShareEvent>> continuation);

  Object collectEvent(Intent intent, Context context, Continuation<? super ShareEvent> continuation);
}
