/*
 * Koin factory function that builds a ManageGpsCirclesViewModel from the GpsCircleRepository and
 * RxBus resolved from the scope.
 */
package com.torvoro.android.di

import com.torvoro.android.ui.settings.gps.ManageGpsCirclesViewModel
import com.torvoro.data.GpsCircleRepository
import com.torvoro.feature.base.rx.RxBus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ManageGpsCirclesViewModelDefinition : (Scope, DefinitionParameters) -> ManageGpsCirclesViewModel {

	override fun invoke(
		scope: Scope,
		definitionParameters: DefinitionParameters
	): ManageGpsCirclesViewModel {

		// Both dependencies come from the scope; the definition parameters are not read.
		return ManageGpsCirclesViewModel(
			circles = scope.get<GpsCircleRepository>(),
			rxBus = scope.get<RxBus>()
		)
	}
}
