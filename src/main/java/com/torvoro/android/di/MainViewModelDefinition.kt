/*
 * Koin definition that constructs a new MainViewModel on each call, with no scope lookups and no
 * use of definition parameters.
 */
package com.torvoro.android.di

import com.torvoro.android.ui.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): MainViewModel {
		return MainViewModel()
	}
}
