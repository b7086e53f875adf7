package com.torvoro.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.rallemex.teanity.view.TeanityActivity
import com.torvoro.android.ui.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start as the host does it: `mvn -B test -Dtest=AppStart [-Dstart=ACTIVITY_OR_ACTION]`.
 * Robolectric creates MyApp and launches MainActivity, or the manifest's activity that the argument
 * names (a class name, or an intent action that one of them handles, with -Dstart.type's MIME type
 * and -Dstart.text as its text), prints which screen is shown and saves a picture of it as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val start = System.getProperty("start").orEmpty()
        val intent = when {
            start.isEmpty() -> Intent(context, MainActivity::class.java)
            start.contains('.') && runCatching { Class.forName(start) }.isSuccess -> Intent().setClassName(context, start)
            else -> Intent(start).setPackage(context.packageName).apply {
                System.getProperty("start.type")?.let { type = it }
                System.getProperty("start.text")?.let { putExtra(Intent.EXTRA_TEXT, it) }
            }
        }
        val name = context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("No activity of the manifest handles $start")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(type, intent.setClassName(context, name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val destination = (activity as? TeanityActivity<*, *>)
            ?.let { runCatching { it.navController.currentDestination }.getOrNull() }
        val screen = destination?.let { context.resources.getResourceEntryName(it.id) }
        println("Screen: ${type.simpleName}" + (screen?.let { " / $it" } ?: ""))

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }
}
