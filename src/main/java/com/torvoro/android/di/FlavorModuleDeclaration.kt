/*
 * Registers the flavor's SMS action and SMS manager provider into a Koin module, each through its
 * shared definition object; INSTANCE is what flavorModule passes as its declaration.
 */
package com.torvoro.android.di

import com.torvoro.android.model.action.SmsQueueResetAction
import com.torvoro.feature.sms.core.SmsManagerProvider
import org.koin.core.module.Module

class FlavorModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // A factory builds a new instance on each request instead of keeping a single one.
        module.factory<SmsQueueResetAction>(
            definition = SmsQueueResetActionDefinition.INSTANCE,
        )
        module.factory<SmsManagerProvider>(
            definition = SmsManagerProviderDefinition.INSTANCE,
        )
    }

    companion object {
        val INSTANCE: FlavorModuleDeclaration = FlavorModuleDeclaration()
    }
}
