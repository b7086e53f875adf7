/*
 * Builds the networking chain by hand: two interceptors feed an OkHttpClient, the client and a
 * Gson instance feed a Retrofit builder, and the builder yields the exchange service. Each
 * provider returns a new object and caches nothing, so the caller must pass the output of earlier
 * providers into later ones.
 */
package com.torvoro.android.model.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torvoro.data.Constants
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

object NetworkModule {

    // Adds the website as "Referer" header to every request
    fun provideHeaderInterceptor(): Interceptor = Interceptor {
        // header() replaces any Referer the request already has rather than adding a second one.
        it.request()
            .newBuilder()
            .header("Referer", Constants.websiteUrl)
            .build()
            .let { request -> it.proceed(request) }
    }

    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // With level NONE the interceptor stays in the chain but logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }

    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: Interceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

    fun provideGson(): Gson =
        GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

    fun provideRetrofitBuilder(gson: Gson, client: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)

    fun provideExchangeService(builder: Retrofit.Builder): ExchangeService =
        builder
            .baseUrl(System.getProperty("torvoro.apiUrl") ?: Constants.apiUrl)
            .build()
            .create<ExchangeService>()
}
