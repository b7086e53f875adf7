/*
 * Builds a SettingsViewModel for Koin purely from a caller-supplied SettingsFragmentArgs,
 * resolving nothing from the scope; INSTANCE is the shared definition object.
 */
package com.torvoro.android.di

import com.torvoro.android.ui.settings.SettingsFragmentArgs
import com.torvoro.android.ui.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SettingsViewModelDefinition : Function2<Scope, DefinitionParameters, SettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsViewModel {
        // The fragment arguments are passed as the first definition parameter
        val args: SettingsFragmentArgs = parameters.component1()
        return SettingsViewModel(
            args = args,
        )
    }

    companion object {
        val INSTANCE: SettingsViewModelDefinition = SettingsViewModelDefinition()
    }
}
