package com.torvoro.android

import androidx.startup.InitializationProvider
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * MyApp as the host starts it. Robolectric takes this class for MyApp by its name. It does two
 * things a phone does and Robolectric leaves out: a phone creates the manifest's content providers
 * before Application.onCreate (androidx.startup's starts WorkManager), and it starts each process
 * with no Koin, while Robolectric reuses one across tests.
 */
class TestMyApp : MyApp() {
    override fun onCreate() {
        stopKoin()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }
}
