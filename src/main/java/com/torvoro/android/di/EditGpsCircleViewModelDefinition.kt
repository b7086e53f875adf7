/*
 * Builds an EditGpsCircleViewModel from one caller-supplied argument plus a GpsHelper,
 * GpsCircleRepository and Resources resolved from the scope.
 */
package com.torvoro.android.di

import android.content.res.Resources
import com.torvoro.android.ui.settings.gps.EditGpsCircleFragmentArgs
import com.torvoro.android.ui.settings.gps.EditGpsCircleViewModel
import com.torvoro.data.GpsCircleRepository
import com.torvoro.feature.gps.GpsHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditGpsCircleViewModelDefinition : (Scope, DefinitionParameters) -> EditGpsCircleViewModel {

	override fun invoke(
		scope: Scope,
		definitionParameters: DefinitionParameters
	): EditGpsCircleViewModel {

		// The fragment args must be passed as the first definition parameter when the view model
		// is requested; they are not looked up in the scope.
		val argument: EditGpsCircleFragmentArgs = definitionParameters.elementAt(0, EditGpsCircleFragmentArgs::class)
		return EditGpsCircleViewModel(
			args = argument,
			gpsHelper = scope.get<GpsHelper>(),
			circles = scope.get<GpsCircleRepository>(),
			resources = scope.get<Resources>()
		)
	}
}
