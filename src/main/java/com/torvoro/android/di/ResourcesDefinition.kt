/*
 * Koin definition that returns the Resources of the Context resolved from the scope at the time
 * this runs.
 */
package com.torvoro.android.di

import android.content.Context
import android.content.res.Resources
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ResourcesDefinition: (Scope, DefinitionParameters) -> Resources = { scope, _ ->
    scope.get<Context>().resources
}
