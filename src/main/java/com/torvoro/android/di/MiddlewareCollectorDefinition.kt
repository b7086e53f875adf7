/*
 * Koin definition that always returns the shared MiddlewareCollectorImpl.INSTANCE, so repeated
 * factory calls yield the same object.
 */
package com.torvoro.android.di

import com.torvoro.android.model.synchronization.middleware.MiddlewareCollectorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MiddlewareCollectorDefinition: (Scope, DefinitionParameters) -> MiddlewareCollectorImpl =
    { _, _ ->
        MiddlewareCollectorImpl.INSTANCE
    }
