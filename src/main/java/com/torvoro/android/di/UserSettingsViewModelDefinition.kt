/*
 * Builds a UserSettingsViewModel for Koin with no dependencies, ignoring both the scope and the
 * parameters; INSTANCE is the shared definition object passed to modules.
 */
package com.torvoro.android.di

import com.torvoro.android.ui.settings.user.UserSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UserSettingsViewModelDefinition : Function2<Scope, DefinitionParameters, UserSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserSettingsViewModel {
        return UserSettingsViewModel()
    }

    companion object {
        val INSTANCE: UserSettingsViewModelDefinition = UserSettingsViewModelDefinition()
    }
}
