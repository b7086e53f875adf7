/*
 * Koin definition that obtains an ExchangeService by handing a scope-resolved Retrofit.Builder to
 * NetworkModule.provideExchangeService.
 */
package com.torvoro.android.di

import com.torvoro.android.model.api.ExchangeService
import com.torvoro.android.model.api.NetworkModule
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ExchangeServiceDefinition : (Scope, DefinitionParameters) -> ExchangeService {

	/**
	 * Depends on a Retrofit.Builder being registered, such as the one RetrofitBuilderDefinition
	 * produces.
	 */
	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ExchangeService {
		// The builder comes from the scope.
		return NetworkModule.provideExchangeService(scope.get<Retrofit.Builder>())
	}
}
