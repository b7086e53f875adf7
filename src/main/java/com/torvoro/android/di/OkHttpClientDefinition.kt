/*
 * Koin definition that asks NetworkModule for an OkHttpClient. It passes the logging interceptor
 * and the header interceptor, each resolved from the scope by its registered type.
 */
package com.torvoro.android.di

import com.torvoro.android.model.api.NetworkModule
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val OkHttpClientDefinition: (Scope, DefinitionParameters) -> OkHttpClient = { scope, _ ->
    NetworkModule.provideOkHttpClient(
        scope.get<HttpLoggingInterceptor>(),
        scope.get<Interceptor>()
    )
}
