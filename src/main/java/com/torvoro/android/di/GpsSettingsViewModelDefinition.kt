/*
 * Koin factory function that assembles a GpsSettingsViewModel from four scope-resolved
 * dependencies: the model facade, Context, GPS helper and circle repository.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.model.ModelFacade
import com.torvoro.android.ui.settings.gps.GpsSettingsViewModel
import com.torvoro.data.GpsCircleRepository
import com.torvoro.feature.gps.GpsHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GpsSettingsViewModelDefinition : (Scope, DefinitionParameters) -> GpsSettingsViewModel {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): GpsSettingsViewModel {
		// Arguments are positional, so their order must match the GpsSettingsViewModel
		// constructor's parameter order.
		return GpsSettingsViewModel(
			scope.get<ModelFacade>(),
			scope.get<Context>(),
			scope.get<GpsHelper>(),
			scope.get<GpsCircleRepository>()
		)
	}
}
