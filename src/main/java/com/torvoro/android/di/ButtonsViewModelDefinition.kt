/*
 * Builds a ButtonsViewModel for Koin from the ButtonRepository and Context found in the requesting
 * scope, ignoring definition parameters; INSTANCE is the one shared definition object.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.buttons.ButtonsViewModel
import com.torvoro.data.ButtonRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ButtonsViewModelDefinition : Function2<Scope, DefinitionParameters, ButtonsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ButtonsViewModel {
        // Both dependencies are resolved at creation time and must be declared in a loaded module.
        return ButtonsViewModel(
            buttons = scope.get<ButtonRepository>(),
            context = scope.get<Context>(),
        )
    }

    companion object {
        val INSTANCE: ButtonsViewModelDefinition = ButtonsViewModelDefinition()
    }
}
