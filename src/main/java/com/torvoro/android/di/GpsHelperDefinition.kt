/*
 * Koin definition that builds a GpsHelper from the resolved Context and a GpsCircleRepository
 * resolved from the same scope.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.data.GpsCircleRepository
import com.torvoro.feature.gps.GpsHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val GpsHelperDefinition: (Scope, DefinitionParameters) -> GpsHelper = { scope, _ ->
    GpsHelper(
        scope.get<Context>(),
        scope.get<GpsCircleRepository>()
    )
}
