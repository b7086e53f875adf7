/*
 * Sets up the application process at launch by starting Koin with the app, flavor and feature
 * modules, then wiring logging, monitoring, Places and sync. Every dependency is resolved lazily
 * from Koin, so nothing may be read before startKoin runs. Any change to a registered preference
 * file restarts MonitoringService. The companion's clearData wipes stored data, marks the user as
 * logged out and posts a LoggedOutEvent.
 */
package com.torvoro.android

import android.app.Application
import android.content.SharedPreferences
import android.util.Log
import com.google.android.libraries.places.api.Places
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torvoro.android.di.flavorModule
import com.torvoro.android.di.modules as appModules
import com.torvoro.android.model.log.LogTree
import com.torvoro.data.sync.Sync
import com.torvoro.feature.base.MonitoringService
import com.torvoro.feature.base.rx.LoggedOutEvent
import com.torvoro.feature.base.rx.RxBus
import com.torvoro.feature.bluetooth.di.bluetoothModule
import com.torvoro.feature.gps.GpsHelper
import com.torvoro.feature.photo.di.photoModule
import com.torvoro.feature.ui.base.secure.UserPresenceCallback
import com.torvoro.feature.wifi.di.wifiModule
import com.torvoro.model.Preferences
import com.torvoro.persistence.Persistence
import com.rallemex.teagger.Teagger
import io.reactivex.Completable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import timber.log.Timber

open class MyApp : Application(), KoinComponent {

    /**
     * Resolved from Koin on first access, so it must not be read before startKoin runs.
     */
    private val syncLazy: Lazy<Sync> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    private val logTreeLazy: Lazy<LogTree> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly, so a temporary
     * listener could be collected and stop firing.
     */
    private val preferencesObserver = PreferencesObserver()

    override fun onCreate() {
        super.onCreate()

        // Must come first, because every lazy dependency below resolves through this Koin context.
        startKoin {
            androidContext(this@MyApp)
            modules(
                appModules + listOf(flavorModule, bluetoothModule, photoModule, wifiModule)
            )
        }

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(Preferences.userPreference.email)

        Timber.plant(CrashReportingTree())

        // Planted after CrashReportingTree, and each Timber call reaches both trees.
        Timber.plant(logTreeLazy.value)

        MonitoringService.start(this)

        // Initializes the Places SDK
        Places.initialize(applicationContext, getString(R.string.google_api_key))

        syncLazy.value.performSync()

        // The same observer goes on every preference file, so a change in any of them restarts
        // monitoring.
        Preferences.all.forEach {
            it.value.registerOnSharedPreferenceChangeListener(preferencesObserver)
        }

        registerActivityLifecycleCallbacks(UserPresenceCallback(this))
    }

    companion object : KoinComponent {

        /**
         * These also resolve lazily, so clearData works only after onCreate has started Koin.
         */
        private val gpsHelperLazy: Lazy<GpsHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

        private val rxBusLazy: Lazy<RxBus> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

        private val persistenceLazy: Lazy<Persistence> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

        private val teaggerLazy: Lazy<Teagger> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

        /**
         * Clears all data from memory, persistence layer etc.
         */
        @JvmStatic
        fun clearData(forcedLogoutType: Int) {
            // clean user data
            Completable.fromAction { persistenceLazy.value.clearAll() }
                .subscribeOn(Schedulers.io())
                .subscribe()

            // commit() writes the cleared state at once, before the logged-out flag and reason
            // below are set.
            Preferences.config.preferences.edit().clear().commit()
            Preferences.config.isLoggedOut = true

            // remove all geofences
            val f = Functions.emptyConsumer<Any>()
            // The empty consumer fills both the success and the error slot, so a failed removal is
            // ignored.
            gpsHelperLazy.value.removeAllGeofences()
                .subscribe(f, f)

            GlobalScope.launch {
                teaggerLazy.value.isEnabled()
            }

            Preferences.config.logoutReason = forcedLogoutType

            // notify listeners
            rxBusLazy.value.post(LoggedOutEvent())
        }

    }

    /**
     * Drops VERBOSE and DEBUG, sends higher priorities to the Crashlytics log and records any
     * throwable as a non-fatal exception.
     */
    inner class CrashReportingTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return
            }

            FirebaseCrashlytics.getInstance().run {
                log(message)

                if (t != null) {
                    recordException(t)
                }
            }
        }
    }

    inner class PreferencesObserver : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // Ignores which file or key changed, so any change restarts the service.
            MonitoringService.start(this@MyApp)
        }
    }

}
