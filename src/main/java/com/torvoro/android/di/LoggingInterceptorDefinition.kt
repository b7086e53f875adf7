/*
 * Koin definition that supplies NetworkModule's logging interceptor, typed as
 * HttpLoggingInterceptor so it is resolved separately from the header Interceptor.
 */
package com.torvoro.android.di

import com.torvoro.android.model.api.NetworkModule
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LoggingInterceptorDefinition: (Scope, DefinitionParameters) -> HttpLoggingInterceptor =
    { _, _ ->
        NetworkModule.provideLoggingInterceptor()
    }
