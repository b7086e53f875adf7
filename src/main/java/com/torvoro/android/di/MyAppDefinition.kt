/*
 * Koin definition that casts the resolved Context's applicationContext to MyApp. The cast throws
 * ClassCastException if the application is another class.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.MyApp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MyAppDefinition: (Scope, DefinitionParameters) -> MyApp = { scope, _ ->
    scope.get<Context>().applicationContext as MyApp
}
