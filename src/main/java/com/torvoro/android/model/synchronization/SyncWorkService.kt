package com.torvoro.android.model.synchronization

import com.torvoro.network.gateway.Gateway

suspend fun Gateway.event(bundleResolver: ServerBundleResolver, event: Event) =
    sendEvent(bundleResolver, event)

/**
 * Errors from sendHello are returned as a failed Result instead of being thrown.
 */
suspend fun Gateway.hello() = kotlin.runCatching { sendHello() }
