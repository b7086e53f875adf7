/*
 * Koin definition that constructs a new ReportingUtils with no dependencies and ignores scope and
 * parameters.
 */
package com.torvoro.android.di

import com.torvoro.android.util.ReportingUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ReportingUtilsDefinition: (Scope, DefinitionParameters) -> ReportingUtils = { _, _ ->
    ReportingUtils()
}
