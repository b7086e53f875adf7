/*
 * Builds an SmsSettingsViewModel for Koin from six dependencies resolved in the requesting scope,
 * making it the widest definition here. The SMS reset action and SMS manager provider come from
 * the factories in FlavorModuleDeclaration, so each view model gets new instances of both.
 * Definition parameters are ignored.
 */
package com.torvoro.android.di

import android.content.Context
import android.content.res.Resources
import com.torvoro.android.model.action.SmsQueueResetAction
import com.torvoro.android.ui.settings.sms.SmsSettingsViewModel
import com.torvoro.data.SmsRepository
import com.torvoro.feature.base.rx.RxBus
import com.torvoro.feature.sms.core.SmsManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SmsSettingsViewModelDefinition : Function2<Scope, DefinitionParameters, SmsSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SmsSettingsViewModel {
        // Every lookup runs at creation time, so Resources, Context, RxBus, SmsRepository and both
        // flavor bindings must be loaded first.
        return SmsSettingsViewModel(
            resources = scope.get<Resources>(),
            context = scope.get<Context>(),
            rxBus = scope.get<RxBus>(),
            sms = scope.get<SmsRepository>(),
            smsReset = scope.get<SmsQueueResetAction>(),
            provider = scope.get<SmsManagerProvider>(),
        )
    }

    companion object {
        val INSTANCE: SmsSettingsViewModelDefinition = SmsSettingsViewModelDefinition()
    }
}
