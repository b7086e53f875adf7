package com.torvoro.network;

import com.torvoro.model.internal.event.Event;
import com.torvoro.network.gateway.ServerEvent;

import kotlin.coroutines.Continuation;

/**
 * Suspending lookup that turns an internal event into a server bundle.
 */
public interface ServerBundleResolver {
    Object resolveBundle(
            Event event,
            Continuation<? super ServerEvent.ServerBundle> continuation
    );
}
