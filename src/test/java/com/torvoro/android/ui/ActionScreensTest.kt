package com.torvoro.android.ui

import android.animation.ValueAnimator
import android.content.Intent
import com.torvoro.android.R
import com.torvoro.feature.alarm.ui.AlarmActivity
import com.torvoro.feature.share.ShareReceiveActivity
import com.torvoro.feature.web.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens the server's actions and other apps open, with the intents they are opened with. */
@RunWith(RobolectricTestRunner::class)
class ActionScreensTest {
    @Test
    fun swipedAlarmMutesAndCloses() {
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f) // the button wiggles without end: animations off, as in the developer settings
        val intent = Intent(RuntimeEnvironment.getApplication(), AlarmActivity::class.java).putExtra("extra_title", "Gate").putExtra("extra_message", "Open")
        val alarm = Robolectric.buildActivity(AlarmActivity::class.java, intent).setup().get()
        // MotionLayout moves on draw passes, which Robolectric does not run: its report of the swipe's end stands in for them
        alarm.onTransitionCompleted(alarm.binding.constraintLayout, R.id.transition_alarm_end)
        idle()

        assertEquals("com.torvoro.android.feature.alarm.ACTION_MUTE", shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last().action)
        assertTrue(alarm.isFinishing)
    }

    @Test
    fun openWebActionShowsThePage() {
        val intent = Intent(WebViewActivity.ACTION_OPEN_WEB).putExtra(WebViewActivity.EXTRA_URL, "https://example.com/status")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        assertEquals("https://example.com/status", shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun sharedTextBecomesAnEvent() {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Delivery at gate 3")
        val share = Robolectric.buildActivity(ShareReceiveActivity::class.java, intent).setup().get()

        waitFor { share.progress.text.takeIf { it == R.string.share_progress_done } }
    }
}
