/*
 * Builds an EditButtonsViewModel for Koin by combining one caller-supplied value with the
 * ButtonRepository and Context resolved from the scope. Unlike the parameterless definitions, this
 * one depends on what the caller passes when it requests the view model. INSTANCE is the shared
 * definition object.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.buttons.edit.EditButtonsViewModel
import com.torvoro.data.ButtonRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class EditButtonsViewModelDefinition : Function2<Scope, DefinitionParameters, EditButtonsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditButtonsViewModel {
        // The button to edit is passed as the first definition parameter
        val actionButtonOrDefault: EditButtonsViewModel.ActionButtonOrDefault = parameters.component1()
        return EditButtonsViewModel(
            buttonOrDefault = actionButtonOrDefault,
            repository = scope.get<ButtonRepository>(),
            context = scope.get<Context>(),
        )
    }

    companion object {
        val INSTANCE: EditButtonsViewModelDefinition = EditButtonsViewModelDefinition()
    }
}
