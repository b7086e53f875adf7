package com.torvoro.android

import androidx.core.content.FileProvider
import androidx.startup.InitializationProvider
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * MyApp as the host starts it. Robolectric takes this class for MyApp by its name. It does three
 * things a phone does and Robolectric leaves out: a phone creates the manifest's content providers
 * before Application.onCreate (androidx.startup's starts WorkManager), and it starts each process
 * with no Koin, while Robolectric reuses one across tests; and there FileProvider's static cache of
 * roots starts empty, while Robolectric gives each test a new data folder.
 */
class TestMyApp : MyApp() {
    override fun onCreate() {
        stopKoin()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }
}
