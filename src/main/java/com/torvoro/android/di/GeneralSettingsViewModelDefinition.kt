/*
 * Koin definition that returns a new GeneralSettingsViewModel on every call; it needs nothing from
 * the scope and ignores its definition parameters.
 */
package com.torvoro.android.di

import com.torvoro.android.ui.settings.general.GeneralSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GeneralSettingsViewModelDefinition : (Scope, DefinitionParameters) -> GeneralSettingsViewModel {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): GeneralSettingsViewModel {
		return GeneralSettingsViewModel()
	}
}
