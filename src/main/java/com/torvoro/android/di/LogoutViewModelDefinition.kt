/*
 * Creates a fresh LogoutViewModel whenever invoked, passing in the ModelFacade resolved from the
 * given Koin scope.
 */
package com.torvoro.android.di

import com.torvoro.android.model.ModelFacade
import com.torvoro.android.ui.logout.LogoutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LogoutViewModelDefinition : (Scope, DefinitionParameters) -> LogoutViewModel {

	override fun invoke(
		scope: Scope,
		definitionParameters: DefinitionParameters
	): LogoutViewModel {
		// Nothing is read from the definition parameters.
		return LogoutViewModel(
			model = scope.get<ModelFacade>()
		)
	}
}
