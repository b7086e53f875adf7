/*
 * Koin definition that returns whatever Gson NetworkModule.provideGson gives, with no dependencies
 * resolved from the scope.
 */
package com.torvoro.android.di

import com.google.gson.Gson
import com.torvoro.android.model.api.NetworkModule
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GsonDefinition: (Scope, DefinitionParameters) -> Gson = { _, _ ->
    NetworkModule.provideGson()
}
