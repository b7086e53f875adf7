package com.torvoro.android.di

import com.torvoro.android.model.api.NetworkModule
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ExchangeServiceDefinition : (Scope, DefinitionParameters) -> Any {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Any {
		// The result is typed Any, so callers must cast it. The builder comes from the scope.
		return NetworkModule.provideExchangeService(scope.get<Retrofit.Builder>())
	}
}
