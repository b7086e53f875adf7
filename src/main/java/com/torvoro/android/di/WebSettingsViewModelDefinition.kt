/*
 * Builds a WebSettingsViewModel for Koin from the Android Context resolved in the requesting
 * scope, ignoring definition parameters; INSTANCE is the one shared definition object.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.settings.web.WebSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class WebSettingsViewModelDefinition : Function2<Scope, DefinitionParameters, WebSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WebSettingsViewModel {
        // The Context is looked up at creation time and must be declared in a loaded module.
        return WebSettingsViewModel(
            context = scope.get<Context>(),
        )
    }

    companion object {
        val INSTANCE: WebSettingsViewModelDefinition = WebSettingsViewModelDefinition()
    }
}
