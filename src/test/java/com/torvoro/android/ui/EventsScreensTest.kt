package com.torvoro.android.ui

import android.content.DialogInterface
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentAlarmSettingsBindingImpl
import com.torvoro.android.databinding.ItemEventBinding
import com.torvoro.android.databinding.ItemEventCommonBinding
import com.torvoro.android.ui.events.EventsFragment
import com.torvoro.android.ui.events.swipe.SwipeEventDetailFragment
import com.torvoro.android.ui.settings.alarm.AlarmSettingsFragment
import com.torvoro.data.EventRepository
import com.torvoro.model.internal.event.AlarmEvent
import com.torvoro.model.internal.event.BarcodeEvent
import com.torvoro.model.internal.event.Event
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import androidx.work.WorkManager
import com.torvoro.android.databinding.ItemEventCommonBindingImpl
import com.torvoro.model.Preferences
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EventsScreensTest {
    private val events get() = GlobalContext.get().get<EventRepository>()

    private fun openDetailFrom(tab: Int, uploadDate: Long = 0, event: Event = BarcodeEvent("4006381333931")): MainActivity {
        val app = openApp()
        runBlocking { events.save(event.also { it.uploadDate = uploadDate }) }
        app.tap(tab)
        firstRow(app).cardView.performClick()
        idle()
        return app
    }

    /** Saves an event, long-presses its row and picks [action] in the selection bar. */
    private fun selectAnEventAndPick(action: Int) {
        val app = openApp()
        runBlocking { events.save(BarcodeEvent("4006381333931")) }
        firstRow(app).cardView.performLongClick()
        idle()
        val bar = app.window.decorView.allViews.filterIsInstance<ActionMenuView>().single { it.menu.findItem(action) != null }
        bar.menu.performIdentifierAction(action, 0)
    }

    private fun firstRow(app: MainActivity): ItemEventBinding {
        val list = app.screen<EventsFragment>().binding.eventsList
        return waitFor { list.rows().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemEventBinding } }
    }

    @Test
    fun pendingEventOpensItsDetail() {
        assertEquals(R.id.swipeEventDetailFragment, openDetailFrom(R.id.eventFragment).destination)
    }

    @Test
    fun sentEventOpensItsDetailFromHistory() {
        assertEquals(R.id.swipeEventDetailFragment, openDetailFrom(R.id.historyFragment, uploadDate = 1_700_000_000_000).destination)
    }

    @Test
    fun selectedEventsAreDeleted() {
        selectAnEventAndPick(R.id.action_delete)

        assertEquals(emptyList<Event>(), waitFor { runBlocking { events.getAllEvents() }.takeIf { it.isEmpty() } })
    }

    @Test
    fun detailDeletesTheEvent() {
        val app = openDetailFrom(R.id.eventFragment)
        app.screen<SwipeEventDetailFragment>().binding.swipeDetailToolbar.menu.performIdentifierAction(R.id.action_delete, 0)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(emptyList<Event>(), waitFor { runBlocking { events.getAllEvents() }.takeIf { it.isEmpty() } })
    }

    @Test
    fun alarmDetailLeadsToAlarmSettingsThatOpenTheAlarmChannel() {
        val app = openDetailFrom(R.id.historyFragment, uploadDate = 1_700_000_000_000, event = AlarmEvent("Gate", "Open"))
        val pager = app.screen<SwipeEventDetailFragment>().binding.pager
        val detail = waitFor {
            pager.allViews.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemEventCommonBinding }
        }
        detail.actionButton.performClick()
        idle()
        (app.screen<AlarmSettingsFragment>().binding as FragmentAlarmSettingsBindingImpl).mboundView1.performClick()
        idle()

        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    private fun syncRuns() = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("sync").get().size

    @Test
    fun selectedEventsAreRetried() {
        selectAnEventAndPick(R.id.action_retry)

        assertTrue(waitFor { syncRuns().takeIf { it > 0 } } > 0)
    }

    @Test
    fun detailSyncsAllPendingEvents() {
        Preferences.generalPreference.isSyncInOrder = true
        val app = openDetailFrom(R.id.eventFragment)
        val pager = app.screen<SwipeEventDetailFragment>().binding.pager
        waitFor { pager.allViews.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemEventCommonBindingImpl } }.mContentLayout.performClick()

        assertTrue(waitFor { syncRuns().takeIf { it > 0 } } > 0)
        assertEquals(R.id.eventFragment, waitFor { app.destination?.takeIf { it == R.id.eventFragment } })
    }
}
