/*
 * Builds the app's Koin dependency graph from three function objects, each filling a `Module` with
 * one group of definitions when Koin calls it. Because `ModuleDefinition` implements `(Module) ->
 * Unit`, an instance can be passed wherever a module-building lambda is expected, and its
 * constructor index picks the `when` branch that runs. In the network group, the header
 * interceptor and the logging interceptor feed `OkHttpClient`, and Gson feeds the Retrofit
 * builder, which in turn feeds `ExchangeService`. Most entries are `factory`, so each lookup
 * builds a new instance; `Teagger` is the one `single`. The companion exposes the three prebuilt
 * instances for callers.
 */
package com.torvoro.android.di

import android.content.Context
import android.os.Vibrator

import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import com.torvoro.android.BuildConfig
import com.torvoro.android.MyApp
import com.torvoro.android.model.EventType
import com.torvoro.android.model.ModelFacade
import com.torvoro.android.model.api.ExchangeService
import com.torvoro.android.model.api.NetworkModule
import com.torvoro.android.model.gateway.ServerBundleResolverImpl
import com.torvoro.android.model.gateway.SocketConfigImpl
import com.torvoro.android.model.apkdownloader.ApkDownloader
import com.torvoro.android.model.log.LogTree
import com.torvoro.android.model.synchronization.SyncWork
import com.torvoro.android.ui.MainViewModel
import com.torvoro.android.ui.barcode.BarcodeViewModel
import com.torvoro.android.ui.buttons.ButtonsViewModel
import com.torvoro.android.ui.buttons.edit.EditButtonsViewModel
import com.torvoro.android.ui.events.EventsViewModel
import com.torvoro.android.ui.events.HistoryViewModel
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel
import com.torvoro.android.ui.login.LoginCodeViewModel
import com.torvoro.android.ui.login.LoginForkViewModel
import com.torvoro.android.ui.logout.LogoutViewModel
import com.torvoro.android.ui.settings.SettingsViewModel
import com.torvoro.android.ui.settings.alarm.AlarmSettingsViewModel
import com.torvoro.android.ui.settings.barcode.BarcodeSettingsViewModel
import com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel
import com.torvoro.android.ui.settings.calls.CallsSettingsViewModel
import com.torvoro.android.ui.settings.general.GeneralSettingsViewModel
import com.torvoro.android.ui.settings.gps.EditGpsCircleViewModel
import com.torvoro.android.ui.settings.gps.GpsSettingsViewModel
import com.torvoro.android.ui.settings.gps.ManageGpsCirclesViewModel
import com.torvoro.android.ui.settings.log.LogViewModel
import com.torvoro.android.ui.settings.notification.NotificationSettingsViewModel
import com.torvoro.android.ui.settings.photos.PhotosSettingsViewModel
import com.torvoro.android.ui.settings.sms.SmsSettingsViewModel
import com.torvoro.android.ui.settings.user.UserSettingsViewModel
import com.torvoro.android.ui.settings.web.WebSettingsViewModel
import com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel
import com.torvoro.android.util.CallUtils
import com.torvoro.android.util.ReportingUtils
import com.torvoro.data.sync.Sync
import com.torvoro.feature.base.monitor.MonitorDelegate
import com.torvoro.feature.gps.GpsHelper
import com.torvoro.network.MiddlewareCollector
import com.torvoro.network.ServerBundleResolver
import com.torvoro.network.SocketConfig
import com.rallemex.teagger.Teagger
import com.rallemex.teagger.entry.LogEntryDelegate

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin module declarations; the index selects which group of definitions is registered.
 */
class ModuleDefinition(private val moduleIndex: Int) : (Module) -> Unit {

    /**
     * Koin passes in the module being built. An index that matches none of the three constants
     * runs no branch, so that module is left with no definitions.
     */
    override fun invoke(module: Module) {
        when(moduleIndex) {

            APP_MODULE -> {
                with(module) {
                    // The cast lets consumers ask for `MyApp` directly. It throws
                    // `ClassCastException` if the running application is another class.
                    factory { androidApplication() as MyApp }
                    factory { androidContext().resources }
                    // `create` builds the type by resolving each of its constructor parameters
                    // from this container. That chains it to the other definitions here.
                    factory { create<ModelFacade>() }
                    factory { create<Sync>() }
                    // `EventType` is used as a value here, so every lookup returns that same
                    // object even though it is registered as a factory.
                    factory { EventType }
                    factory { androidContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
                    factory { create<GpsHelper>() }
                    factory { create<CallUtils>() }
                    // The Places SDK must already be initialized when this is resolved, or
                    // `createClient` throws.
                    factory { Places.createClient(androidContext()) }
                    factory { create<LogEntryDelegate>() }
                    // `single` keeps one `Teagger` for the container's lifetime. Its dependencies,
                    // such as the factory-built `LogEntryDelegate`, are therefore resolved only
                    // once.
                    single { create<Teagger>() }
                    factory { create<LogTree>() }
                    factory { create<ReportingUtils>() }
                    factory { create<ApkDownloader>() }
                    factory { create<MonitorDelegate>() }
                }
            }

            NETWORK_MODULE -> {
                with(module) {
                    // Each lookup gets a fresh `Gson` with default settings.
                    factory { Gson() }
                    factory {
                        HttpLoggingInterceptor().apply {
                            // `BASIC` logs request and response lines in debug builds. Release
                            // builds log nothing.
                            level = if (BuildConfig.DEBUG) {
                                HttpLoggingInterceptor.Level.BASIC
                            } else {
                                HttpLoggingInterceptor.Level.NONE
                            }
                            // Masks this header's value in logged output, so tokens don't reach
                            // the log in debug builds.
                            redactHeader("Authorization")
                        }
                    }
                    // Registering under the `Interceptor` supertype is what lets
                    // `get<Interceptor>()` in the client builder resolve to this header
                    // interceptor.
                    factory<Interceptor> { NetworkModule.provideHeaderInterceptor() }
                    // Application interceptors run in the order they are added. The header
                    // interceptor runs first, so the logging interceptor sees the request as the
                    // header interceptor has changed it.
                    factory {
                        OkHttpClient
                            .Builder()
                            .addInterceptor(get<Interceptor>())
                            .addInterceptor(get<HttpLoggingInterceptor>())
                            .build()
                    }

                    // The builder carries only the Gson converter. Because it is a factory, each
                    // caller gets its own builder, and setting a base URL or other options on one
                    // doesn't affect another.
                    val retrofitBuilderDefinition: Definition<Retrofit.Builder> = {
                        Retrofit.Builder()
                            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
                    }
                    // The explicitly typed `Definition` fixes the key as `Retrofit.Builder`, which
                    // `get<Retrofit.Builder>()` below relies on.
                    factory(definition = retrofitBuilderDefinition)

                    // The service's base URL comes from NetworkModule.
                    val exchangeServiceDefinition: Definition<ExchangeService> = {
                        NetworkModule.provideExchangeService(get<Retrofit.Builder>())
                    }
                    // Each lookup builds the service from a new builder.
                    factory(definition = exchangeServiceDefinition)

                    // The resolver is a stateless object, shared by every lookup.
                    val serverBundleResolverDefinition: Definition<ServerBundleResolver> = { ServerBundleResolverImpl }
                    // The declared type registers the object under the `ServerBundleResolver`
                    // interface rather than its implementation. That is what lets
                    // `get<ServerBundleResolver>()` in the `SyncWork` definition find it.
                    factory(definition = serverBundleResolverDefinition)

                    // As with the resolver, the key is the `SocketConfig` interface, and the same
                    // object is returned on every lookup.
                    val socketConfigDefinition: Definition<SocketConfig> = { SocketConfigImpl }
                    factory(definition = socketConfigDefinition)

                    // SyncWork takes the resolver and the event repository, both from this
                    // container.
                    val syncWorkDefinition: Definition<SyncWork> = {
                        SyncWork(get<ServerBundleResolver>(), get())
                    }
                    // The second argument's type is inferred from `SyncWork`'s constructor. That
                    // type must have a definition in one of these modules, or resolving `SyncWork`
                    // fails.
                    factory(definition = syncWorkDefinition)

                    // `MiddlewareCollector`'s constructor parameters are resolved from the
                    // definitions in this container.
                    factory { create<MiddlewareCollector>() }
                }
            }

            // `viewModel` definitions are obtained through Android's `ViewModelProvider`, so an
            // Activity or Fragment keeps the same instance across configuration changes instead of
            // getting a new one per lookup.
            VIEW_MODEL_MODULE -> {
                with(module) {
                    viewModel { create<MainViewModel>() }
                    viewModel { create<LogViewModel>() }
                    viewModel { create<SettingsViewModel>() }
                    viewModel { create<EventsViewModel>() }
                    viewModel { create<HistoryViewModel>() }
                    viewModel { create<BarcodeViewModel>() }
                    viewModel { create<ButtonsViewModel>() }
                    viewModel { create<EditButtonsViewModel>() }
                    viewModel { create<AlarmSettingsViewModel>() }
                    viewModel { create<BarcodeSettingsViewModel>() }
                    viewModel { create<SwipeEventDetailViewModel>() }
                    viewModel { create<LoginCodeViewModel>() }
                    viewModel { create<LoginForkViewModel>() }
                    viewModel { create<LogoutViewModel>() }
                    viewModel { create<EditGpsCircleViewModel>() }
                    viewModel { create<GpsSettingsViewModel>() }
                    viewModel { create<ManageGpsCirclesViewModel>() }
                    viewModel { create<BluetoothSettingsViewModel>() }
                    viewModel { create<CallsSettingsViewModel>() }
                    viewModel { create<GeneralSettingsViewModel>() }
                    viewModel { create<PhotosSettingsViewModel>() }
                    viewModel { create<SmsSettingsViewModel>() }
                    viewModel { create<UserSettingsViewModel>() }
                    viewModel { create<WebSettingsViewModel>() }
                    viewModel { create<WifiSettingsViewModel>() }
                    viewModel { create<NotificationSettingsViewModel>() }
                }
            }
        }
    }

    /**
     * The indices are private, so code elsewhere can only use the three prebuilt instances below
     * and cannot construct a definition with an out-of-range index.
     */
    companion object {
        private const val APP_MODULE = 0
        private const val NETWORK_MODULE = 1
        private const val VIEW_MODEL_MODULE = 2

        @JvmField
        val appModule = ModuleDefinition(APP_MODULE)
        @JvmField
        val networkModule = ModuleDefinition(NETWORK_MODULE)
        @JvmField
        val viewModelModule = ModuleDefinition(VIEW_MODEL_MODULE)
    }
}
