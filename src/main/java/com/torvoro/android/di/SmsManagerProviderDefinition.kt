/*
 * Supplies a new SmsManagerProvider with no dependencies and no use of the scope or parameters;
 * FlavorModuleDeclaration registers INSTANCE as a factory.
 */
package com.torvoro.android.di

import com.torvoro.feature.sms.core.SmsManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SmsManagerProviderDefinition : Function2<Scope, DefinitionParameters, SmsManagerProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SmsManagerProvider {
        return SmsManagerProvider()
    }

    companion object {
        val INSTANCE: SmsManagerProviderDefinition = SmsManagerProviderDefinition()
    }
}
