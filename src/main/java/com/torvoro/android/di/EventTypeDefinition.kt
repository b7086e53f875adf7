/*
 * Koin definition that returns the EventType object itself and ignores scope and parameters.
 */
package com.torvoro.android.di

import com.torvoro.android.model.EventType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val EventTypeDefinition: (Scope, DefinitionParameters) -> EventType = { _, _ -> EventType }
