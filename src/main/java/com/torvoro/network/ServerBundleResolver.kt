package com.torvoro.network

import com.torvoro.model.internal.event.Event
import com.torvoro.network.gateway.ServerEvent

/**
 * Suspending lookup that turns an internal event into a server bundle.
 */
interface ServerBundleResolver {
    suspend fun resolveBundle(
            event: Event
    ): ServerEvent.ServerBundle
}
