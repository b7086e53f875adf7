/*
 * Base screen for event lists. Each subclass supplies its view model through createViewModel, and
 * the companion's viewModelOf casts it to EventViewModel for every use here. When the view model's
 * selected count rises above zero, a contextual action mode starts. Its buttons forward retry,
 * delete and select-all to the view model, and closing it clears the selection. A coroutine bound
 * to the fragment's lifecycle asks the view model to refresh times once a minute. OpenDetail is a
 * view event that, run against a fragment, picks directions by that fragment's class and navigates
 * to the swipe detail screen.
 */
package com.torvoro.android.ui.events

import android.content.res.Resources
import com.torvoro.feature.photo.isSynced
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentEventsBinding
import com.torvoro.android.util.DividerItemDecoration
import com.torvoro.feature.ui.base.AppFragment
import com.torvoro.model.internal.event.Event
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import com.rallemex.teanity.viewmodel.TeanityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.roundToInt

abstract class EventsFragment : AppFragment<EventViewModel, FragmentEventsBinding>() {

	override val layoutId = R.layout.fragment_events

	/**
	 * The subclass's own view model (EventsViewModel or HistoryViewModel), as viewModelOf reads it.
	 */
	abstract fun createViewModel(): TeanityViewModel

	/**
	 * Non-null only while the contextual bar is shown, so the selection observer starts at most
	 * one mode; onDestroyActionMode sets it back to null.
	 */
	private var actionMode: ActionMode? = null

	private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {

		override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
			mode.menuInflater.inflate(R.menu.menu_events_cab, menu)
			return true
		}

		override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
			// Type 2 is the history list, which offers no retry
			if (viewModelOf(this@EventsFragment).type == 2) {
				menu.findItem(R.id.action_retry).isVisible = false
			}

			// False tells the framework the menu was not changed by this call.
			return false
		}

		override fun onDestroyActionMode(mode: ActionMode) {
			// This runs however the mode ends, by the user or through finish(), so leaving the
			// mode always drops the selection.
			viewModelOf(this@EventsFragment).clearSelection()
			actionMode = null
		}

		override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
			when (item.itemId) {
				R.id.action_retry -> {
					viewModelOf(this@EventsFragment).actionModeRetry()
					return true
				}

				R.id.action_delete -> {
					viewModelOf(this@EventsFragment).actionModeDelete()
					return true
				}

				R.id.action_select_all -> {
					val vm = viewModelOf(this@EventsFragment)

					// Items are marked directly, so the count must be updated afterwards for the
					// observer in onCreate to see the change and retitle the bar.
					for (element in vm.items) {
						element.isSelected = true
					}

					vm.updateSelectedCount()
					return true
				}

				else -> return false
			}
		}
	}

	class OpenDetail(val item: Event) : ViewEvent(), FragmentExecutor {
		override fun invoke(fragment: Fragment) {
			// Only EventFragment and HistoryFragment have a detail route; any other fragment
			// returns without navigating.
			val directions = when (fragment) {
				is EventFragment -> EventFragmentDirections.actionEventFragmentToSwipeEventDetailFragment(
						isSynced(item),
						item.eventType,
						item.id
				)
				is HistoryFragment -> HistoryFragmentDirections.actionHistoryFragmentToSwipeEventDetailFragment(
						isSynced(item),
						item.eventType,
						item.id
				)
				else -> return
			}

			(fragment as AppFragment<*, *>).navController.navigate(directions)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The loop ends when lifecycleScope is cancelled on destroy, and the first refresh comes
		// one minute after creation, not at once.
		lifecycleScope.launch {
			val delayTime = TimeUnit.MINUTES.toMillis(1)
			while (isActive) {
				delay(delayTime)
				viewModelOf(this@EventsFragment).refreshTimes()
			}
		}

		// The observer uses the fragment as owner, not the view lifecycle, so it survives view
		// recreation.
		viewModelOf(this).selectedCount.observe(this, Observer {
			if (it > 0) {
				if (actionMode == null) {
					actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(actionModeCallback)
				}
			} else {
				actionMode?.finish()
			}

			// The bar title is the selected count, for example "3" when three items are selected.
			actionMode?.title = it.toString()
		})
	}

	override fun onDestroyView() {
		// Ending the mode here keeps the contextual bar from staying on the activity once the list
		// it acts on is gone.
		actionMode?.finish()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Bindings are flushed first so the toolbar title read below already holds its bound
		// value.
		binding.executePendingBindings()

		// Setup toolbar
		val title = binding.eventsToolbar.title
		(activity as? AppCompatActivity)?.setSupportActionBar(binding.eventsToolbar)
		(activity as? AppCompatActivity)?.title = title

		val vm = viewModelOf(this)
		vm.notifyPropertyChanged(createViewModel(), BR.title)

		// Setup list view
		binding.eventsList.apply {
			setHasFixedSize(true)
			// Example: with a display density of 2.0, 72 / 2.0 = 36.0, and ceil then roundToInt
			// give an inset of 36.
			val inset = ceil(72 * 1.0f / Resources.getSystem().displayMetrics.density).roundToInt()
			addItemDecoration(DividerItemDecoration(context, 1, inset, 0))
		}
	}

	companion object {
		/**
		 * If a subclass returns a view model that is not an EventViewModel, this cast throws
		 * ClassCastException.
		 */
		fun viewModelOf(fragment: EventsFragment): EventViewModel {
			return fragment.createViewModel() as EventViewModel
		}
	}

}
