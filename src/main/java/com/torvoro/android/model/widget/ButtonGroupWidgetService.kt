/*
 * Feeds the group list of the button widget, building one Factory per adapter request with the
 * widget id taken from the intent. In onCreate the Factory observes the repository's live button
 * names and keeps its own copy of them. It then asks every widget to refresh, and the host reads
 * rows back through getCount and getViewAt against that copy. Each row's click supplies the group
 * name and widget id, which are merged into the group-click template that
 * ButtonWidgetProvider.updateWidget sets on groups_grid.
 */
package com.torvoro.android.model.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.torvoro.android.R
import com.torvoro.data.ButtonRepository
import com.rallemex.teanity.lifecycle.LiveDataObserverHost
import com.rallemex.teanity.lifecycle.LiveDataObserverHostImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ButtonGroupWidgetService : RemoteViewsService(), KoinComponent {

	private val buttonRepository by inject<ButtonRepository>()

	override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
		val context = applicationContext
		// A missing intent or extra gives -1, and getViewAt then returns blank rows with no click
		// handling.
		val widgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1) ?: -1
		return Factory(context, widgetId)
	}

	inner class Factory(private val context: Context, private val widgetId: Int) : RemoteViewsFactory, LiveDataObserverHost by LiveDataObserverHostImpl() {

		private val groupNames = mutableListOf<String?>()

		override fun onCreate() {
			buttonRepository.getButtonNamesLive().observe {
				// The "all" label is added only after real names, so [A, null] becomes [A, null,
				// all], while an empty list stays empty and no lone "all" row appears.
				val names = if (it.isNotEmpty()) it + ButtonWidgetProvider.allCategoryLabel else it
				groupNames.clear()
				groupNames.addAll(names)

				ButtonWidgetProvider.refreshAllWidgets(context)
			}
		}

		override fun onDestroy() {
			// Clearing the observers is posted to the main dispatcher instead of running on the
			// thread that calls onDestroy.
			GlobalScope.launch(Dispatchers.Main) { clearObservers() }
		}

		override fun getCount(): Int {
			return groupNames.size
		}

		override fun getViewAt(position: Int): RemoteViews {
			val views = RemoteViews(context.packageName, R.layout.widget_group_item)
			if (groupNames.isNotEmpty() && widgetId != -1) {
				val group = groupNames[position]

				// A null name is shown with the default category label, but the click still
				// carries null as the group, not that label.
				val groupLabel = group ?: context.getString(R.string.buttons_category_default)
				views.setTextViewText(R.id.widget_group_text, groupLabel)

				val clickIntent = ButtonWidgetProvider.buildClickIntent(context)
					.setAction(ButtonWidgetProvider.ACTION_GROUP_CLICK)
					.putExtra(ButtonWidgetProvider.EXTRA_GROUP_NAME, group)
					.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
				views.setOnClickFillInIntent(R.id.widget_group_button, clickIntent)
			}
			return views
		}

		override fun onDataSetChanged() {}

		override fun getLoadingView(): RemoteViews? {
			return null
		}

		override fun getViewTypeCount(): Int {
			return 1
		}

		override fun getItemId(position: Int): Long {
			return position.toLong()
		}

		override fun hasStableIds(): Boolean {
			return true
		}
	}
}
