/*
 * Builds a WifiSettingsViewModel for Koin from the Android Context resolved in the requesting
 * scope, ignoring definition parameters; INSTANCE is the one shared definition object.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class WifiSettingsViewModelDefinition : Function2<Scope, DefinitionParameters, WifiSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WifiSettingsViewModel {
        // The Context lookup happens at creation, so a Context definition must be loaded by then.
        return WifiSettingsViewModel(
            context = scope.get<Context>(),
        )
    }

    companion object {
        val INSTANCE: WifiSettingsViewModelDefinition = WifiSettingsViewModelDefinition()
    }
}
