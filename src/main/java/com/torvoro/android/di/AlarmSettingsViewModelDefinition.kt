/*
 * Builds an AlarmSettingsViewModel for Koin from the Android Context resolved in the requesting
 * scope, ignoring any definition parameters; the companion INSTANCE gives module declarations one
 * shared definition object.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.settings.alarm.AlarmSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AlarmSettingsViewModelDefinition : Function2<Scope, DefinitionParameters, AlarmSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AlarmSettingsViewModel {
        // The Context is looked up when the view model is created, so a Context definition must be
        // loaded by then.
        return AlarmSettingsViewModel(
            context = scope.get<Context>(),
        )
    }

    companion object {
        val INSTANCE: AlarmSettingsViewModelDefinition = AlarmSettingsViewModelDefinition()
    }
}
