/*
 * Gateway extensions that forward to Helpers.id; hello wraps the call in runCatching, so any
 * thrown failure becomes a failed Result.
 */
package com.torvoro.android.model.synchronization

import com.torvoro.android.Helpers
import com.torvoro.model.internal.event.Event
import com.torvoro.network.Gateway
import com.torvoro.network.ServerBundleResolver

suspend fun Gateway.event(bundleResolver: ServerBundleResolver, event: Event) =
    Helpers.id.sendEvent(this, bundleResolver, event)

suspend fun Gateway.hello() = kotlin.runCatching { Helpers.id.sendHello(this).getOrThrow() }
