/*
 * Runs the home-screen button widget and handles its clicks. updateWidget rebuilds one widget,
 * binding buttons_grid to ButtonWidgetService and groups_grid to ButtonGroupWidgetService, and
 * attaching a click template to each grid. A button click saves an ActionButtonEvent in the
 * background. A group click stores that widget's chosen group in preferences and then rebuilds the
 * widget. refreshAllWidgets repeats this rebuild for every placed widget and is called whenever
 * the group names change.
 */
package com.torvoro.android.model.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.Toast
import com.torvoro.android.R
import com.torvoro.data.EventRepository
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.ActionButtonEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

class ButtonWidgetProvider : AppWidgetProvider(), KoinComponent {

	companion object : KoinComponent {
		const val ACTION_BUTTON_CLICK = "com.torvoro.android.ACTION_BUTTON_CLICK"
		const val ACTION_BUTTON_UPDATE = "com.torvoro.android.ACTION_BUTTON_UPDATE"
		const val ACTION_GROUP_CLICK = "com.torvoro.android.ACTION_GROUP_CLICK"
		const val EXTRA_GROUP_NAME = "group_name"

		/**
		 * Resolved once from the Context that Koin supplies, on first use, and also shown as the
		 * last row of the group list.
		 */
		val allCategoryLabel: String by lazy { get<Context>().getString(R.string.buttons_category_all) ?: "" }

		fun refreshAllWidgets(context: Context) {
			val appContext = context.applicationContext

			val manager = android.appwidget.AppWidgetManager.getInstance(context)
			val widgets = manager.getAppWidgetIds(
				ComponentName(appContext, ButtonWidgetProvider::class.java)
			)
			for (widget in widgets) {
				updateWidget(manager, context, widget)
			}
			// A new provider instance runs onUpdate directly, which calls updateWidget again for
			// each id and then the base handling.
			ButtonWidgetProvider().onUpdate(context, manager, widgets)

			manager.notifyAppWidgetViewDataChanged(widgets, R.id.buttons_grid)

			// also broadcast an update request for all widgets to the provider
			val refreshIntent = Intent(context, ButtonWidgetProvider::class.java)
			refreshIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
			refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgets)
			// The base onReceive turns this broadcast into a further onUpdate call for the same
			// ids.
			context.sendBroadcast(refreshIntent)
		}

		fun updateWidget(appWidgetManager: AppWidgetManager, context: Context, id: Int) {
			appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.buttons_grid)
			appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.groups_grid)

			val intent = Intent(context, ButtonWidgetService::class.java)
			intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
			// The intent's own URI, which contains the widget id extra, is set as its data. This
			// makes intents for different widgets unequal, so each widget gets its own adapter
			// instead of sharing one.
			intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

			val intentGroups = Intent(context, ButtonGroupWidgetService::class.java)
			intentGroups.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
			intentGroups.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
			intentGroups.data = Uri.parse(intentGroups.toUri(Intent.URI_INTENT_SCHEME))

			val views = RemoteViews(context.packageName, R.layout.widget_buttons)
			views.setRemoteAdapter(R.id.buttons_grid, intent)
			views.setRemoteAdapter(R.id.groups_grid, intentGroups)

			views.setEmptyView(R.id.buttons_grid, R.id.buttons_empty)

			// The request code is the sum of the action's character codes. The two templates use
			// different actions and so get different codes, which keeps their PendingIntents
			// apart.
			views.setPendingIntentTemplate(
				R.id.buttons_grid, PendingIntent.getBroadcast(
					context,
					ACTION_BUTTON_CLICK.sumBy(Char::toInt),
					buildClickIntent(context),
					PendingIntent.FLAG_UPDATE_CURRENT
				)
			)
			// Rows built by ButtonGroupWidgetService fill in the group name and widget id on top
			// of this template.
			views.setPendingIntentTemplate(
				R.id.groups_grid, PendingIntent.getBroadcast(
					context,
					ACTION_GROUP_CLICK.sumBy(Char::toInt),
					buildClickIntent(context).setAction(ACTION_GROUP_CLICK),
					PendingIntent.FLAG_UPDATE_CURRENT
				)
			)

			appWidgetManager.updateAppWidget(id, views)
		}

		fun buildButtonIntent(context: Context, id: String): Intent {
			return buildClickIntent(context)
				.putExtra("button_id", id)
		}

		/**
		 * This explicit intent to this provider carries the button-click action, and group clicks
		 * override the action afterwards.
		 */
		fun buildClickIntent(context: Context): Intent {
			return Intent(context, ButtonWidgetProvider::class.java)
				.setAction(ACTION_BUTTON_CLICK)
		}
	}

	private val eventRepository by inject<EventRepository>()

	/**
	 * A null manager skips the rebuild, but the base handling still runs, and null ids are treated
	 * as no widgets.
	 */
	override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
		for (id in appWidgetIds ?: intArrayOf()) {
			if (appWidgetManager != null) {
				updateWidget(appWidgetManager, context, id)
			}
		}
		super.onUpdate(context, appWidgetManager, appWidgetIds)
	}

	override fun onReceive(context: Context, intent: Intent?) {
		// The base class runs first so standard widget broadcasts reach onUpdate. The custom
		// actions are then matched below.
		super.onReceive(context, intent)
		if (intent == null) return
		when (intent.action) {
			ACTION_BUTTON_CLICK -> {
				Toast.makeText(context, R.string.buttons_processing, Toast.LENGTH_SHORT)
					.show()

				// The toast is shown even when no button id is present, and in that case nothing
				// is saved.
				val id = intent.getStringExtra("button_id") ?: return
				// The save runs in GlobalScope, so it is not tied to this receiver's lifetime.
				GlobalScope.launch {
					eventRepository.save(ActionButtonEvent(id))
				}
			}
			ACTION_BUTTON_UPDATE -> {
				val extras = intent.extras
				val widgets = extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
				onUpdate(context, AppWidgetManager.getInstance(context), widgets)
			}
			ACTION_GROUP_CLICK -> {
				val extras = intent.extras ?: Bundle.EMPTY
				// The intent is rejected only when both keys are missing. With only one key
				// present, a missing widget id reads as 0 and a missing name as null.
				if (!extras.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID) && !extras.containsKey(EXTRA_GROUP_NAME)) {
					Timber.d("Invalid select intent")
					return
				}

				val widget = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
				val selection = extras.getString(EXTRA_GROUP_NAME)
				Preferences
					.buttonPreference
					.preferences
					.edit()
					.putString("widget_" + widget + "_selection", selection.toString())
					.commit()

				// Because commit has already written the selection synchronously, the rebuilt
				// widget's services can read the new value.
				onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(widget))
			}
		}
	}
}
