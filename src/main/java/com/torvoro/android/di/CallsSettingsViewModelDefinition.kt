/*
 * Creates a new CallsSettingsViewModel whenever Koin invokes this definition, wiring in the
 * Context resolved from the given scope.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.settings.calls.CallsSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CallsSettingsViewModelDefinition : (Scope, DefinitionParameters) -> CallsSettingsViewModel {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CallsSettingsViewModel {
		// No definition parameters are read.
		return CallsSettingsViewModel(scope.get<Context>())
	}
}
