package com.torvoro.android.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityButtonsEditBindingImpl
import com.torvoro.android.databinding.FragmentButtonsBindingImpl
import com.torvoro.android.databinding.ItemButtonBinding
import com.torvoro.android.ui.buttons.ButtonsFragment
import com.torvoro.android.ui.buttons.color.ColorButtonFragment
import com.torvoro.android.ui.buttons.edit.EditButtonsActivity
import com.torvoro.android.ui.buttons.edit.EditButtonsFragment
import com.torvoro.android.ui.buttons.icon.IconButtonFragment
import com.torvoro.data.ButtonRepository
import com.torvoro.data.EventRepository
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.ActionButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonsScreensTest {
    /** The editor as the buttons tab's add button opens it. */
    private fun openEditor(): EditButtonsActivity {
        val app = openApp()
        app.tap(R.id.buttonsFragment)
        (app.screen<ButtonsFragment>().binding as FragmentButtonsBindingImpl).actionButton.performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EditButtonsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(EditButtonsActivity::class.java, intent).setup().get().also { idle() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> EditButtonsActivity.screen(): F =
        supportFragmentManager.findFragmentById(R.id.edit_buttons_container)!!.childFragmentManager.primaryNavigationFragment as F

    @Test
    fun newButtonIsSavedFromTheEditor() {
        val editor = openEditor().screen<EditButtonsFragment>()
        (editor.binding as ActivityButtonsEditBindingImpl).nameInput.setText("Open gate")
        idle()
        editor.binding.editToolbar.menu.performIdentifierAction(R.id.action_save, 0)

        assertTrue(waitFor { runBlocking { GlobalContext.get().get<ButtonRepository>().getButtonIdsForGroup(null) }.takeIf { it.isNotEmpty() } }.contains("open-gate"))
    }

    @Test
    fun pickedColourColoursTheButton() {
        val activity = openEditor()
        (activity.screen<EditButtonsFragment>().binding as ActivityButtonsEditBindingImpl).colorContainer.performClick()
        idle()
        val colours = activity.screen<ColorButtonFragment>()
        colours.binding.colorsList.rows()[3].performClick()
        idle()

        assertEquals(colours.viewModel.itemsColor[3].color, colours.viewModel.item.color)
    }

    @Test
    fun pickedIconIsTheButtonsIcon() {
        val activity = openEditor()
        (activity.screen<EditButtonsFragment>().binding as ActivityButtonsEditBindingImpl).iconContainer.performClick()
        idle()
        val icons = activity.screen<IconButtonFragment>()
        icons.binding.iconsList.rows()[5].performClick()
        idle()

        assertEquals(icons.viewModel.itemsIcon[5].icon, icons.viewModel.icon)
    }

    @Test
    fun tappedButtonRecordsItsEvent() {
        runBlocking { GlobalContext.get().get<ButtonRepository>().insertButton(ActionButton("open-gate", "Open gate", 0, 0)) }
        val app = openApp()
        app.tap(R.id.buttonsFragment)
        val grid = app.screen<ButtonsFragment>().binding.settingsButtonsContent
        waitFor { grid.rows().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemButtonBinding } }.primaryButton.performClick()

        val recorded = waitFor { runBlocking { GlobalContext.get().get<EventRepository>().getAllEvents() }.singleOrNull() }
        assertEquals(ActionEvent.Button.Event, recorded.eventType)
    }
}
