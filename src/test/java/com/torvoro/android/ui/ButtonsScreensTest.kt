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
import android.appwidget.AppWidgetManager
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.ShortcutManagerCompat
import com.torvoro.android.databinding.ItemButtonTitleBindingImpl
import com.torvoro.android.model.widget.ButtonWidgetProvider
import com.torvoro.android.model.widget.ButtonWidgetService
import org.robolectric.shadows.ShadowDialog
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ButtonsScreensTest {
    /** The editor as the empty buttons tab's create tile opens it on a new install. */
    private fun openEditor(app: MainActivity = openApp()): EditButtonsActivity {
        app.tap(R.id.buttonsFragment)
        val create = (app.screen<ButtonsFragment>().binding as FragmentButtonsBindingImpl).fakeButton.primaryButton
        waitFor { create.takeIf { it.isShown } }.performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EditButtonsActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(EditButtonsActivity::class.java, intent).setup().get().also { idle() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> EditButtonsActivity.screen(): F =
        supportFragmentManager.findFragmentById(R.id.edit_buttons_container)!!.childFragmentManager.primaryNavigationFragment as F

    @Test
    fun firstButtonIsCreatedFromTheEmptyTabAndRuns() {
        val app = openApp()
        val editor = openEditor(app).screen<EditButtonsFragment>()
        (editor.binding as ActivityButtonsEditBindingImpl).nameInput.setText("Open gate")
        idle()
        editor.binding.editToolbar.menu.performIdentifierAction(R.id.action_save, 0)
        val run = app.row(ItemButtonBinding::class.java).primaryButton

        assertEquals("open-gate", runBlocking { GlobalContext.get().get<ButtonRepository>().getButtonIdsForGroup(null) }.single())
        assertTrue(run.isShown)
        run.performClick()
        val recorded = waitFor { runBlocking { GlobalContext.get().get<EventRepository>().getAllEvents() }.singleOrNull() }
        assertEquals(ActionEvent.Button.Event, recorded.eventType)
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

    private fun buttonsTab(vararg buttons: ActionButton): MainActivity {
        runBlocking { GlobalContext.get().get<ButtonRepository>().insertButtons(buttons.toList()) }
        return openApp().also { it.tap(R.id.buttonsFragment) }
    }

    private fun <B : ViewDataBinding> MainActivity.row(type: Class<B>): B {
        val grid = screen<ButtonsFragment>().binding.settingsButtonsContent
        return waitFor { grid.rows().firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it)?.takeIf(type::isInstance)?.let(type::cast) } }
    }

    @Test
    fun groupRunRecordsAnEventPerButton() {
        val app = buttonsTab(ActionButton("open-gate", "Open gate", 0, 0, 1, "Gate"), ActionButton("close-gate", "Close gate", 0, 0, 2, "Gate"))
        app.row(ItemButtonTitleBindingImpl::class.java).rightIcon.performClick()

        assertEquals(2, waitFor { runBlocking { GlobalContext.get().get<EventRepository>().getAllEvents() }.takeIf { it.size == 2 } }.count { it.eventType == ActionEvent.Button.Event })
    }

    @Test
    fun renamedGroupIsSaved() {
        val app = buttonsTab(ActionButton("open-gate", "Open gate", 0, 0, 1, "Gate"))
        app.screen<ButtonsFragment>().binding.buttonsToolbar.menu.performIdentifierAction(R.id.action_edit, 0)
        idle()
        app.row(ItemButtonTitleBindingImpl::class.java).leftIcon.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input_text)!!.setText("Yard")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(listOf("Yard"), waitFor { runBlocking { GlobalContext.get().get<ButtonRepository>().getGroups() }.takeIf { it != listOf("Gate") } })
    }

    @Test
    fun editorPinsAndUnpinsTheLauncherShortcut() {
        val app = buttonsTab(ActionButton("open-gate", "Open gate", 0, 0))
        app.screen<ButtonsFragment>().binding.buttonsToolbar.menu.performIdentifierAction(R.id.action_edit, 0)
        idle()
        app.row(ItemButtonBinding::class.java).secondaryButton.also { assertTrue(it.isShown) }.performClick()
        idle()
        val editor = Robolectric.buildActivity(EditButtonsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { idle() }
        val menu = editor.screen<EditButtonsFragment>().binding.editToolbar.menu
        assertTrue(menu.findItem(R.id.action_save).isEnabled)
        menu.performIdentifierAction(R.id.action_pin, 0)
        idle()
        val pinned = ShortcutManagerCompat.getDynamicShortcuts(editor).map { it.id }
        menu.performIdentifierAction(R.id.action_unpin, 0)
        idle()

        assertEquals(listOf("open-gate"), pinned)
        assertEquals(0, ShortcutManagerCompat.getDynamicShortcuts(editor).size)
    }

    @Test
    fun widgetListsTheChosenGroupsButtons() {
        val app = buttonsTab(ActionButton("open-gate", "Open gate", 0, 0, 1, "Gate"), ActionButton("lights", "Lights", 0, 0, 2, "Hall"))
        val widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(ButtonWidgetProvider::class.java, R.layout.widget_buttons)
        app.sendBroadcast(ButtonWidgetProvider.buildClickIntent(app).setAction(ButtonWidgetProvider.ACTION_GROUP_CLICK)
            .putExtra(ButtonWidgetProvider.EXTRA_GROUP_NAME, "Hall").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget))
        idle()
        val service = Robolectric.setupService(ButtonWidgetService::class.java)
        val factory = service.onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget))
        factory.onCreate()
        waitFor { factory.count.takeIf { it > 0 } }

        assertEquals(listOf("Lights"), (0 until factory.count).map { factory.getViewAt(it).apply(app.applicationContext, FrameLayout(app.applicationContext)).findViewById<TextView>(R.id.widget_button_text)!!.text.toString() })
    }

    @Test
    fun draggedButtonTakesTheOtherOnesPlace() {
        val app = buttonsTab(ActionButton("open-gate", "Open gate", 0, 0, 1, "Gate"), ActionButton("close-gate", "Close gate", 0, 0, 2, "Gate"))
        val grid = app.screen<ButtonsFragment>().binding.settingsButtonsContent
        val (first, second) = waitFor { grid.rows().filter { DataBindingUtil.getBinding<ViewDataBinding>(it) is ItemButtonBinding }.takeIf { it.size == 2 } }
        fun touch(action: Int, x: Float, y: Float) = grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)).also { idle() }
        val x = second.left + second.width / 2f
        val y = second.top + second.height / 2f
        touch(MotionEvent.ACTION_DOWN, x, y)
        (0 until grid.itemDecorationCount).map(grid::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single().startDrag(grid.getChildViewHolder(second))
        (1..4).forEach { grid.rows(); touch(MotionEvent.ACTION_MOVE, x + (first.left - second.left - 10) * it / 4f, y + (first.top - second.top - 10) * it / 4f) }
        touch(MotionEvent.ACTION_UP, first.left - 10f + second.width / 2f, first.top - 10f + second.height / 2f)

        assertEquals(listOf("close-gate", "open-gate"), waitFor { runBlocking { GlobalContext.get().get<ButtonRepository>().getButtonIdsForGroup("Gate") }.takeIf { it.first() == "close-gate" } })
    }
}
