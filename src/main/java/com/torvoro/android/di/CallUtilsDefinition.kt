/*
 * Koin definition that builds CallUtils from the MyApp instance, which MyAppDefinition resolves,
 * ignoring any parameters.
 */
package com.torvoro.android.di

import com.torvoro.android.MyApp
import com.torvoro.android.util.CallUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CallUtilsDefinition: (Scope, DefinitionParameters) -> CallUtils = { scope, _ ->
    CallUtils(scope.get<MyApp>())
}
