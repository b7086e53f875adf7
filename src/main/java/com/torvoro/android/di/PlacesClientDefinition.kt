/*
 * Koin definition that creates a PlacesClient from the resolved Context. The Places SDK must
 * already be initialized, or createClient throws when this runs.
 */
package com.torvoro.android.di

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PlacesClientDefinition: (Scope, DefinitionParameters) -> PlacesClient = { scope, _ ->
    Places.createClient(scope.get<Context>())
}
