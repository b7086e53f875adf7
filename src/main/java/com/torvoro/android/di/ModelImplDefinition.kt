/*
 * Koin definition that builds ModelImpl around the ExchangeService resolved from the scope.
 * appModule also binds it as ModelFacade.
 */
package com.torvoro.android.di

import com.torvoro.android.model.ModelImpl
import com.torvoro.android.model.api.ExchangeService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ModelImplDefinition: (Scope, DefinitionParameters) -> ModelImpl = { scope, _ ->
    ModelImpl(scope.get<ExchangeService>())
}
