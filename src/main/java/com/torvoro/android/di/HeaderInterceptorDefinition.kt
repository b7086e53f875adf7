/*
 * Koin definition that exposes NetworkModule's header interceptor under the plain Interceptor type
 * that OkHttpClientDefinition requests.
 */
package com.torvoro.android.di

import com.torvoro.android.model.api.NetworkModule
import okhttp3.Interceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val HeaderInterceptorDefinition: (Scope, DefinitionParameters) -> Interceptor = { _, _ ->
    NetworkModule.provideHeaderInterceptor()
}
