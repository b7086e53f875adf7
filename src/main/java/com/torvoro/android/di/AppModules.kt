/*
 * Declares the Koin modules for networking, app-wide services, utilities and view models, and
 * gathers them with feature, data and persistence modules into one list. Each entry delegates to a
 * definition lambda, passing the current Scope and the injection-site parameters. Definitions call
 * scope.get to resolve their own dependencies from any module in that list. "factory" re-runs its
 * definition on every request. "single" keeps one instance per container after the first request.
 * "bind" also registers a definition under an interface, so callers can ask for either type.
 */
package com.torvoro.android.di

import com.torvoro.data.di.dataModule
import com.torvoro.feature.alarm.di.alarmModule
import com.torvoro.feature.base.di.baseModule
import com.torvoro.feature.notification.di.notificationModule
import com.torvoro.feature.stats.di.statsModule
import com.torvoro.persistence.di.persistenceModule
import com.torvoro.android.model.ModelFacade
import com.torvoro.data.sync.Sync
import com.torvoro.feature.base.monitor.MonitorDelegate
import com.torvoro.network.MiddlewareCollector
import com.torvoro.network.ServerBundleResolver
import com.torvoro.network.SocketConfig
import com.rallemex.teagger.entry.LogEntryDelegate
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Every entry here is a factory, so code asking for an OkHttpClient, Gson or interceptor gets the
 * definition re-run each time rather than a cached object.
 */
internal val networkModule = module {
    factory { GsonDefinition.invoke(this, it) }
    factory { LoggingInterceptorDefinition.invoke(this, it) }
    // This is the only definition registered as plain Interceptor, so OkHttpClientDefinition's
    // get<Interceptor>() resolves to it. The logging interceptor is registered under its own
    // HttpLoggingInterceptor type instead.
    factory { HeaderInterceptorDefinition.invoke(this, it) }
    factory { OkHttpClientDefinition.invoke(this, it) }
    // The definition always returns the same INSTANCE, so this factory still hands out one shared
    // collector, reachable as MiddlewareCollectorImpl or MiddlewareCollector.
    factory { MiddlewareCollectorDefinition.invoke(this, it) } bind MiddlewareCollector::class
    factory { RetrofitBuilderDefinition.invoke(this, it) }
    factory { ExchangeServiceDefinition.invoke(this, it) }
    factory { ServerBundleResolverDefinition.invoke(this, it) } bind ServerBundleResolver::class
    factory { SocketConfigDefinition.invoke(this, it) } bind SocketConfig::class
    factory { SyncWorkDefinition.invoke(this, it) }
}

/**
 * Every entry here is a single, so each service is created on first request and then reused for
 * the container's lifetime.
 */
internal val appModule = module {
    single { GpsHelperDefinition.invoke(this, it) }
    single { PlacesClientDefinition.invoke(this, it) }
    single { CallUtilsDefinition.invoke(this, it) }
    single { VibratorDefinition.invoke(this, it) }
    single { EventTypeDefinition.invoke(this, it) }
    single { SynchronizationDefinition.invoke(this, it) } bind Sync::class
    single { ModelImplDefinition.invoke(this, it) } bind ModelFacade::class
    single { MonitorsDefinition.invoke(this, it) } bind MonitorDelegate::class
    single { ApkDownloaderDefinition.invoke(this, it) }
    single { ReportingUtilsDefinition.invoke(this, it) }
    // TeaggerDefinition resolves a LogEntryDelegate, which is supplied by the LogEntryTransformer
    // bound below. LogTreeDefinition in turn resolves this Teagger.
    single { TeaggerDefinition.invoke(this, it) }
    single { LogTreeDefinition.invoke(this, it) }
    single { LogEntryTransformerDefinition.invoke(this, it) } bind LogEntryDelegate::class
    // Resolves the generic Context and casts its applicationContext. CallUtilsDefinition depends
    // on this entry.
    single { MyAppDefinition.invoke(this, it) }
    single { ResourcesDefinition.invoke(this, it) }
}

/**
 * Empty, yet still listed in modules, so loading it registers nothing.
 */
internal val utilsModule = module { }

/**
 * View models: each screen's `by viewModel()` / `sharedViewModel()` is served from here.
 */
internal val viewModelModule = module {
    // "it" forwards the DefinitionParameters given where the view model is requested.
    viewModel { MainViewModelDefinition.invoke(this, it) }
    viewModel { LogViewModelDefinition.invoke(this, it) }
    viewModel { SettingsViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { EventsViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { HistoryViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { BarcodeViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { ButtonsViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { EditButtonsViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { AlarmSettingsViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { BarcodeSettingsViewModelDefinition.invoke(this, it) }
    viewModel { SwipeEventDetailViewModelDefinition.invoke(this, it) }
    viewModel { LoginCodeViewModelDefinition.invoke(this, it) }
    viewModel { LoginForkViewModelDefinition.invoke(this, it) }
    viewModel { LogoutViewModelDefinition.invoke(this, it) }
    viewModel { EditGpsCircleViewModelDefinition.invoke(this, it) }
    viewModel { GpsSettingsViewModelDefinition.invoke(this, it) }
    viewModel { ManageGpsCirclesViewModelDefinition.invoke(this, it) }
    viewModel { BluetoothSettingsViewModelDefinition.invoke(this, it) }
    viewModel { CallsSettingsViewModelDefinition.invoke(this, it) }
    viewModel { GeneralSettingsViewModelDefinition.invoke(this, it) }
    viewModel { PhotosSettingsViewModelDefinition.invoke(this, it) }
    viewModel { SmsSettingsViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { UserSettingsViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { WebSettingsViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { WifiSettingsViewModelDefinition.INSTANCE.invoke(this, it) }
    viewModel { NotificationSettingsViewModelDefinition.INSTANCE.invoke(this, it) }
}

/**
 * These are loaded together. This file's networkModule and the one in com.torvoro.network.di
 * share a name, so the second is written fully qualified.
 */
val modules = listOf(
    utilsModule,
    networkModule,
    persistenceModule,
    dataModule,
    appModule,
    com.torvoro.network.di.networkModule,
    notificationModule,
    baseModule,
    statsModule,
    alarmModule,
    viewModelModule
)
