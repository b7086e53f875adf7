/*
 * Koin definition that builds a LogTree around the Teagger resolved from the scope, which
 * TeaggerDefinition produces.
 */
package com.torvoro.android.di

import com.torvoro.android.model.log.LogTree
import com.rallemex.teagger.Teagger
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LogTreeDefinition: (Scope, DefinitionParameters) -> LogTree = { scope, _ ->
    LogTree(scope.get<Teagger>())
}
