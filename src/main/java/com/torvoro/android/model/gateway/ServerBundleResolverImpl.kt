package com.torvoro.android.model.gateway

import com.torvoro.android.model.EventType
import com.torvoro.model.internal.event.Event
import com.torvoro.network.ServerBundleResolver
import com.torvoro.network.gateway.ServerEvent

object ServerBundleResolverImpl: ServerBundleResolver {
    override suspend fun resolveBundle(event: Event): ServerEvent.ServerBundle {
        val typeId = event.eventType.code
        // A missing scope for the type id and a scope without a bundle getter both end in
        // NoSuchElementException.
        val getter = EventType.scopes.first { it.type.code == typeId }.gatewayBundle
                ?: throw NoSuchElementException("Bundle getter not defined.")
        return getter(event)
    }
}
