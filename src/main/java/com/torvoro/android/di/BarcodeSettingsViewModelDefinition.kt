/*
 * Koin factory function that builds a new BarcodeSettingsViewModel on each invocation, taking its
 * Context from the resolving scope.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.settings.barcode.BarcodeSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BarcodeSettingsViewModelDefinition : (Scope, DefinitionParameters) -> BarcodeSettingsViewModel {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): BarcodeSettingsViewModel {
		// Definition parameters are ignored here.
		return BarcodeSettingsViewModel(scope.get<Context>())
	}
}
