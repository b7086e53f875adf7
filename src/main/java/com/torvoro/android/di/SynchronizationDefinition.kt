/*
 * Koin definition that builds a Synchronization from the resolved Context. appModule also binds it
 * as Sync.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.model.synchronization.Synchronization
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SynchronizationDefinition: (Scope, DefinitionParameters) -> Synchronization = { scope, _ ->
    Synchronization(scope.get<Context>())
}
