/*
 * Binds the SmsQueueResetAction type to a new SmsQueueResetActionImpl with no dependencies;
 * FlavorModuleDeclaration registers INSTANCE as a factory, so callers receive the implementation
 * through the interface.
 */
package com.torvoro.android.di

import com.torvoro.android.model.action.SmsQueueResetAction
import com.torvoro.android.model.action.SmsQueueResetActionImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SmsQueueResetActionDefinition : Function2<Scope, DefinitionParameters, SmsQueueResetAction> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SmsQueueResetAction {
        return SmsQueueResetActionImpl()
    }

    companion object {
        val INSTANCE: SmsQueueResetActionDefinition = SmsQueueResetActionDefinition()
    }
}
