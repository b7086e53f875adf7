/*
 * Koin definition producing a Retrofit.Builder via NetworkModule.provideRetrofitBuilder, fed with
 * the Gson and OkHttpClient instances resolved from the scope.
 */
package com.torvoro.android.di

import com.google.gson.Gson
import com.torvoro.android.model.api.NetworkModule
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitBuilderDefinition : (Scope, DefinitionParameters) -> Retrofit.Builder {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): Retrofit.Builder {
		// Gson and OkHttpClient must both be registered for this resolution to succeed.
		return NetworkModule.provideRetrofitBuilder(scope.get<Gson>(), scope.get<OkHttpClient>())
	}
}
