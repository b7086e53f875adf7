package com.torvoro.android.ui.events

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.torvoro.android.R
import com.torvoro.android.databinding.ItemEventBinding
import com.torvoro.android.ui.MainActivity
import com.torvoro.data.EventRepository
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.BarcodeEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Room database as Koin opens it, read by the events screen. */
@RunWith(RobolectricTestRunner::class)
class SavedEventTest {
    @Test
    fun savedEventIsListedAndOpensItsDetail() {
        Preferences.Config.token = "0123456789abcdef0123456789ABCDEF"
        Preferences.Config.companyId = 1
        runBlocking { GlobalContext.get().get<EventRepository>().save(BarcodeEvent("4006381333931")) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as EventFragment
        val end = System.currentTimeMillis() + 10_000
        while (fragment.viewModel.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("4006381333931", (fragment.viewModel.items.single().item as BarcodeEvent).data)

        // A click on the row publishes OpenDetail, a FragmentExecutor the fragment runs.
        val list = fragment.binding.eventsList.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        DataBindingUtil.getBinding<ItemEventBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.cardView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.swipeEventDetailFragment, host.navController.currentDestination!!.id)
    }
}
