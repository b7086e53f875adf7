package com.torvoro.android.ui.settings.log

import android.content.Intent
import android.widget.TextView
import com.rallemex.teagger.Teagger
import com.torvoro.android.R
import com.torvoro.android.await
import com.torvoro.android.databinding.ActivityLogBindingImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** The logger (Timber, LogTree, Teagger's file) and its log page. */
@RunWith(RobolectricTestRunner::class)
class LogPageTest {
    private fun waitFor(done: () -> Boolean) = await("the log", seconds = 10, done = done)

    @Test
    fun loggedEntryIsWrittenListedAndCleared() {
        Timber.tag("LogPageTest").w("entry one")
        val file = runBlocking { Teagger.instance.getLogFile() }
        waitFor { file.readText().contains("W/LogPageTest: entry one") }

        val activity = Robolectric.buildActivity(LogActivity::class.java).setup().get()
        val lines = activity.viewModel.getLines()
        waitFor { lines.isNotEmpty() }
        val list = (activity.binding as ActivityLogBindingImpl).logList.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val row = (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text.endsWith("W/LogPageTest: entry one") }
        assertEquals(activity.getColor(R.color.logger_color_warn), row.currentTextColor)

        Timber.tag("LogPageTest").e("entry two")
        waitFor { lines.first().text.endsWith("E/LogPageTest: entry two") }
        assertTrue(lines.first().text.endsWith("E/LogPageTest: entry two"))

        shadowOf(activity).clickMenuItem(R.id.action_clear)
        waitFor { file.length() == 0L }
        assertEquals(0L, file.length())
        assertTrue(lines.isEmpty())
    }

    @Test
    fun sentReportStartsTheMailIntent() {
        val activity = Robolectric.buildActivity(LogActivity::class.java).setup().get()
        activity.viewModel.sendReport()

        var started: Intent? = null
        waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_SEND_MULTIPLE, started!!.action)
        assertEquals(3, started!!.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
    }
}
