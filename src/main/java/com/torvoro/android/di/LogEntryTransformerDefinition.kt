/*
 * Koin definition that constructs a new LogEntryTransformer with no dependencies. appModule also
 * binds it as LogEntryDelegate.
 */
package com.torvoro.android.di

import com.torvoro.android.model.log.LogEntryTransformer
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LogEntryTransformerDefinition: (Scope, DefinitionParameters) -> LogEntryTransformer = { _, _ ->
    LogEntryTransformer()
}
