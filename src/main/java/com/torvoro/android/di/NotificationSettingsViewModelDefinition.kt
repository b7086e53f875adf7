/*
 * Builds a NotificationSettingsViewModel for Koin using only the Android Context from the
 * requesting scope; definition parameters are ignored and INSTANCE is the one shared definition
 * object.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.settings.notification.NotificationSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NotificationSettingsViewModelDefinition : Function2<Scope, DefinitionParameters, NotificationSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationSettingsViewModel {
        // The Context lookup happens at creation, so a Context definition must be loaded
        // beforehand.
        return NotificationSettingsViewModel(
            context = scope.get<Context>(),
        )
    }

    companion object {
        val INSTANCE: NotificationSettingsViewModelDefinition = NotificationSettingsViewModelDefinition()
    }
}
