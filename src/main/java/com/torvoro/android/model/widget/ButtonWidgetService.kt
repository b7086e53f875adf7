/*
 * Supplies the rows of a home-screen collection widget showing action buttons. Each widget id gets
 * its own Factory, which observes the button repository. Every emitted list is copied into
 * allButtons and, when the widget has a stored selection, filtered into visibleButtons. The
 * Factory then asks the provider to refresh all widgets. onDataSetChanged refilters the cached
 * list, while getCount and getViewAt read visibleButtons under the same lock. Each row is drawn as
 * bitmaps plus a label and a fill-in click intent.
 */
package com.torvoro.android.model.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import com.torvoro.android.R
import com.torvoro.android.model.entity.icon
import com.torvoro.data.ButtonRepository
import com.torvoro.model.Preferences
import com.torvoro.model.internal.ActionButton
import com.rallemex.teanity.lifecycle.LiveDataObserverHost
import com.rallemex.teanity.lifecycle.LiveDataObserverHostImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import kotlin.math.roundToInt

class ButtonWidgetService : RemoteViewsService(), KoinComponent {
    private val buttonRepository by lazy { getKoin().get<ButtonRepository>() }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // A missing intent or extra gives widget id -1, so the selection key looked up later is
        // "widget_-1_selection".
        return Factory(applicationContext, intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) ?: -1)
    }

    inner class Factory(private val context: Context, private val widgetId: Int) : RemoteViewsFactory,
        LiveDataObserverHost by LiveDataObserverHostImpl() {
        /**
         * allButtons is also the lock guarding both lists. The observer writes them and the widget
         * host reads them, possibly from different threads.
         */
        private val allButtons = mutableListOf<ActionButton>()
        private val visibleButtons = mutableListOf<ActionButton>()

        override fun onCreate() {
            buttonRepository.getButtons().observe { buttons ->
                synchronized(allButtons) {
                    allButtons.run {
                        clear()
                        addAll(buttons)
                    }

                    // Without a stored selection, visibleButtons is never filled, so the count
                    // stays zero.
                    if (hasSelection) {
                        visibleButtons.run {
                            clear()
                            addAll(filterSelected(buttons))
                        }
                    }
                }

                // Called outside the lock, so the host's resulting onDataSetChanged and getCount
                // calls can take it.
                ButtonWidgetProvider.refreshAllWidgets(context)
            }
        }

        override fun getLoadingView() = null

        override fun getCount() = synchronized(allButtons) { visibleButtons.size }

        override fun getViewAt(position: Int) = context.packageName.let { packageName ->
            RemoteViews(packageName, R.layout.widget_button_item).apply {
                // getOrNull returns an empty row layout instead of throwing if the list shrank
                // between getCount and getViewAt.
                synchronized(allButtons) { visibleButtons.getOrNull(position) }?.let { button ->
                    val (_, label, _, tint) = button

                    // Width is half the screen minus two l1 margins and one l0_50 gap. For
                    // example, 1080px with l1=48px and l0_50=24px gives (1080-96-24)/2 = 480px.
                    // Height is 48dp, so 132px at density 2.75.
                    val backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(tint, tint)).toBitmap(
                        width = (Resources.getSystem().displayMetrics.widthPixels -
                                context.resources.getDimension(R.dimen.l1) * 2 -
                                context.resources.getDimension(R.dimen.l0_50)).roundToInt() / 2,
                        height = (48 * 1.0f * Resources.getSystem().displayMetrics.density).roundToInt()
                    ).let { bitmap ->
                        RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
                            // An 8dp radius in pixels, taken from the system display metrics like
                            // the sizes above.
                            cornerRadius = Resources.getSystem().displayMetrics.density * 8f
                        }.toBitmap()
                    }

                    // A key that fails to resolve yields a null drawable, leaving the icon view
                    // with no bitmap.
                    val iconDrawable = button.icon.let { iconKey ->
                        runCatching { AppCompatResources.getDrawable(context, iconKey) }.getOrNull()
                    }?.apply {
                        // SRC_ATOP keeps the icon's alpha shape and fills it with the button tint.
                        setColorFilter(button.tint, PorterDuff.Mode.SRC_ATOP)
                    }?.toBitmap()

                    setImageViewBitmap(R.id.widget_button_background, backgroundDrawable)
                    setImageViewBitmap(R.id.widget_button_icon, iconDrawable)

                    setTextColor(R.id.widget_button_text, button.tint)
                    setTextViewText(R.id.widget_button_text, label)

                    // The fill-in intent is merged into the collection's pending-intent template,
                    // so each row can carry its own button id.
                    setOnClickFillInIntent(
                        R.id.widget_button_parent,
                        ButtonWidgetProvider.buildButtonIntent(this@ButtonWidgetService, button.buttonId)
                    )
                }
            }
        }

        override fun getViewTypeCount() = 1

        /**
         * Ids are plain positions and not stable, so the host cannot match rows across data
         * changes.
         */
        override fun getItemId(position: Int) = position.toLong()

        override fun hasStableIds() = false

        override fun onDataSetChanged() {
            synchronized(allButtons) {
                if (hasSelection) {
                    visibleButtons.run {
                        clear()
                        addAll(filterSelected(allButtons))
                    }
                }
            }
        }

        override fun onDestroy() {
            // Posts clearObservers to the main dispatcher rather than running it on the calling
            // thread.
            GlobalScope.launch(Dispatchers.Main) {
                clearObservers()
            }
        }

        /**
         * Checks only whether the key exists, whatever value it holds.
         */
        private val hasSelection get() = Preferences.buttonPreference.preferences.contains("widget_${widgetId}_selection")

        private val selection get() = Preferences.buttonPreference.preferences.getString("widget_${widgetId}_selection", null)

        // Keeps buttons of the selected group, or all of them when the all-categories entry is selected.
        private fun filterSelected(buttons: List<ActionButton>) = buttons.filter {
            when {
                // Compares string forms, so a null selection compares as "null". A group differing
                // from the selection is kept only when the selection equals allCategoryLabel.
                it.group.toString() != selection.toString() -> selection == ButtonWidgetProvider.allCategoryLabel
                else -> true
            }
        }
    }
}
