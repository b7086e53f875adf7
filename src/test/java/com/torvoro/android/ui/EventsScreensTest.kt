package com.torvoro.android.ui

import android.content.DialogInterface
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torvoro.android.R
import com.torvoro.android.ui.events.swipe.SwipeEventDetailFragment
import com.torvoro.android.ui.settings.alarm.AlarmSettingsFragment
import com.torvoro.android.await
import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.model.internal.event.AlarmEvent
import com.torvoro.model.internal.event.BarcodeEvent
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.ShareEvent
import com.torvoro.android.model.entity.EventDetail
import com.torvoro.feature.base.rx.RxBus
import com.torvoro.feature.base.rx.SynchronizationStarted
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.torvoro.android.databinding.ItemEventCommonBindingImpl
import com.torvoro.model.Preferences
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EventsScreensTest {
    private val events get() = GlobalContext.get().get<EventRepository>()

    /** The app syncs on its own once logged in: events saved here stay pending until a test lets the server take them. */
    @Before
    fun serverRefusesEvents() {
        standIn.eventError = "IM500"
    }

    @After
    fun serverTakesEvents() {
        standIn.eventError = null
    }

    /** Three syncs that the server refuses the saved event in; a plain sync leaves it out from then on. */
    private fun refuseThreeTimes() {
        val sync = GlobalContext.get().get<Sync>()
        repeat(3) { time ->
            sync.setSyncEnabled(false)
            await("refusal ${time + 1}", seconds = 30) { runBlocking { events.getAllEvents() }.single().failCount > time }
        }
        standIn.eventError = null
    }

    /** The saved event, once the server took it. */
    private fun sent(): Event {
        val event = waitFor { runBlocking { events.getAllEvents() }.single().takeIf { it.uploadDate > 0 } }
        assertEquals("4006381333931", (standIn.events.last()["bundle"] as Map<*, *>)["data"])
        return event
    }

    private fun openDetailFrom(tab: Int, uploadDate: Long = 0, event: Event = BarcodeEvent("4006381333931"), refused: Boolean = false): MainActivity {
        val app = openApp()
        runBlocking { events.save(event.also { it.uploadDate = uploadDate }) }
        if (refused) refuseThreeTimes()
        app.tap(tab)
        app.firstEventRow().cardView.performClick()
        idle()
        return app
    }

    /** Saves an event, long-presses its row and picks [action] in the selection bar. */
    private fun selectAnEventAndPick(action: Int, refused: Boolean = false) {
        val app = openApp()
        runBlocking { events.save(BarcodeEvent("4006381333931")) }
        if (refused) refuseThreeTimes()
        app.firstEventRow(failCount = if (refused) 3 else null).cardView.performLongClick()
        idle()
        val bar = app.window.decorView.allViews.filterIsInstance<ActionMenuView>().single { it.menu.findItem(action) != null }
        bar.menu.performIdentifierAction(action, 0)
    }

    @Test
    fun pendingEventOpensItsDetail() {
        assertEquals(R.id.swipeEventDetailFragment, openDetailFrom(R.id.eventFragment).destination)
    }

    @Test
    fun eventRowShowsItsTitleInTheTitleAndItsAgeInTheTime() {
        val app = openApp()
        runBlocking { events.save(BarcodeEvent("4006381333931")) }
        app.tap(R.id.eventFragment)
        val row = app.firstEventRow()

        assertEquals(listOf(app.getString(R.string.barcode_title), "0 minutes ago"),
            listOf(row.titleText.text.toString(), row.timeText.text.toString()))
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
    fun leftDetailFollowsNeitherSyncsNorItsSharesAnyMore() {
        val app = openDetailFrom(R.id.eventFragment, event = ShareEvent.asText("Gate 3", "text/plain", "delivery"))
        val left = app.screen<SwipeEventDetailFragment>().viewModel
        val row = waitFor { left.items.singleOrNull() as EventDetail.Share? }
        app.onBackPressedDispatcher.onBackPressed()
        idle()
        GlobalContext.get().get<RxBus>().post(SynchronizationStarted())
        runBlocking { events.save(ShareEvent.asText("Gate 4", "text/plain", "delivery")) }
        repeat(10) { Thread.sleep(100); idle() } // a second for the new share to reach a row that still observes

        assertEquals(listOf(false, 0), listOf(left.isRefreshing, row.items.size))
    }

    @Test
    fun alarmDetailLeadsToAlarmSettingsThatOpenTheAlarmChannel() {
        // An unsent alarm's detail shows its settings button when events are sent in order.
        Preferences.generalPreference.isSyncInOrder = true
        val app = openDetailFrom(R.id.historyFragment, event = AlarmEvent("Gate", "Open"))
        app.screen<SwipeEventDetailFragment>().binding.pager.tapOn(app.getString(R.string.event_detail_settings_button))
        app.screen<AlarmSettingsFragment>().requireView().tapOn(app.getString(R.string.settings_alarm_channel_title))

        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun retriedEventIsSentByTheSyncThatRetryStarts() {
        selectAnEventAndPick(R.id.action_retry, refused = true)

        sent()
    }

    @Test
    fun detailSyncsAllPendingEvents() {
        Preferences.generalPreference.isSyncInOrder = true
        val app = openDetailFrom(R.id.eventFragment, refused = true)
        val pager = app.screen<SwipeEventDetailFragment>().binding.pager
        waitFor { pager.allViews.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemEventCommonBindingImpl } }.mContentLayout.performClick()

        sent()
        assertEquals(R.id.eventFragment, waitFor { app.destination?.takeIf { it == R.id.eventFragment } })
    }
}
