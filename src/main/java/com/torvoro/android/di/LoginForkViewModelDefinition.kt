/*
 * Koin factory function returning a new LoginForkViewModel on each call, supplied only with
 * Resources resolved from the scope.
 */
package com.torvoro.android.di

import android.content.res.Resources
import com.torvoro.android.ui.login.LoginForkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginForkViewModelDefinition : (Scope, DefinitionParameters) -> LoginForkViewModel {

	override fun invoke(
		scope: Scope,
		definitionParameters: DefinitionParameters
	): LoginForkViewModel {
		// Definition parameters are ignored.
		return LoginForkViewModel(
			resources = scope.get<Resources>()
		)
	}
}
