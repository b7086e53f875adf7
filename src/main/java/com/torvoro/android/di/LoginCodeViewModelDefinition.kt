/*
 * Koin definition that creates a LoginCodeViewModel from a caller-supplied LoginCodeState and the
 * ModelFacade resolved from the scope.
 */
package com.torvoro.android.di

import com.torvoro.android.model.ModelFacade
import com.torvoro.android.ui.login.LoginCodeState
import com.torvoro.android.ui.login.LoginCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginCodeViewModelDefinition : (Scope, DefinitionParameters) -> LoginCodeViewModel {

	override fun invoke(
		scope: Scope,
		definitionParameters: DefinitionParameters
	): LoginCodeViewModel {

		// The state is not in the scope; the requester must pass it as the first definition
		// parameter.
		val state: LoginCodeState = definitionParameters.elementAt(0, LoginCodeState::class)
		return LoginCodeViewModel(
			model = scope.get<ModelFacade>(),
			loginState = state
		)
	}
}
