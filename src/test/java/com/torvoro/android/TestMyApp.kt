package com.torvoro.android

import androidx.core.content.FileProvider
import androidx.startup.InitializationProvider
import com.chibatching.kotpref.KotprefModel
import com.torvoro.model.Preferences
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * MyApp as the host starts it. Robolectric takes this class for MyApp by its name. It does what a
 * phone does and Robolectric leaves out: a phone creates the manifest's content providers before
 * Application.onCreate (androidx.startup's starts WorkManager), and it starts each process with no
 * Koin, an empty FileProvider cache of roots, MyApp's lazily resolved objects unresolved and its
 * preferences read from its own files, while Robolectric keeps statics across tests and gives each
 * test a new data folder.
 */
class TestMyApp : MyApp() {
    override fun onCreate() {
        stopKoin()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val unresolved = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        fun unresolve(owner: Any?, field: Field, key: String) {
            // A lazy drops its initializer once it has run, so the first start's is kept and put back.
            val lazy = field.apply { isAccessible = true }.get(owner)
            val initializer = lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
            initializer.set(lazy, initializers.getOrPut(key) { initializer.get(lazy) })
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unresolved)
        }
        MyApp::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == Lazy::class.java }.forEach { unresolve(null, it, it.name) }
        // Each preference model opens its file anew, in this install's (empty) data folder.
        val preferenceFile = KotprefModel::class.java.getDeclaredField("kotprefPreference\$delegate")
        Preferences::class.sealedSubclasses.forEach { unresolve(it.objectInstance, preferenceFile, it.java.name) }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }

    private companion object {
        val initializers = HashMap<String, Any?>()
    }
}
