/*
 * Backs an event list screen by merging a list of event rows with a one-caption placeholder list
 * for a single recycler. Depending on `type`, it observes a repository source, maps each emission
 * to `EventItem`s marked as first or last, and hands them to `partition`, which applies them to
 * `items` asynchronously and then runs `updateCallback`. That callback shows the caption only
 * while `items` is empty. Row selection lives on each item and is recounted into `selectedCount`.
 * `performSync` raises `isRefreshing`, and a `SynchronizationFinished` bus event lowers it again.
 */
package com.torvoro.android.ui.events

import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.model.entity.recycler.CaptionItem
import com.torvoro.android.model.entity.recycler.EventItem
import com.torvoro.android.model.entity.recycler.MultiStateList
import com.torvoro.android.util.addOnListChangedCallback
import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.feature.base.rx.RxBus
import com.torvoro.feature.base.rx.SynchronizationFinished
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.Event
import com.rallemex.teagger.ui.bindable
import com.rallemex.teagger.ui.diffListOf
import com.rallemex.teanity.databinding.GenericRvItem
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList

abstract class EventViewModel(
        val type: Int,
        private val rxBus: RxBus,
        private val sync: Sync,
        private val eventRepository: EventRepository
) : AppViewModel() {
    companion object {
        /**
         * Returns the wrapped events of the selected rows in list order, read at the moment it is
         * called. Both action-mode operations call it from inside their coroutine.
         */
        fun selectedItems(model: EventViewModel): ArrayList<Event> {
            return model.items.asSequence().filter { it.isSelected }.map { it.item }.toCollection(arrayListOf())
        }
    }

    val selectedCount = MutableLiveData(0)

    /**
     * Diffs each new row list into `items` and then invokes `updateCallback`. `onCleared` drops
     * that callback.
     */
    private val partition = AsyncListPartition<EventItem>(-1, viewModelScope)

    /**
     * State 0 shows the single no-data caption. The partition callback switches to -1 as soon as
     * `items` holds any row.
     */
    val stateList = MultiStateList(
            0 to listOf(CaptionItem(R.string.home_events_no_data))
    )

    val items: DiffObservableList<EventItem> = diffListOf()
    /**
     * `items` is inserted first, so event rows always render above the caption.
     */
    val mergedItems = MergeObservableList<GenericRvItem>().apply {
        insertList(items)
        insertList(stateList)
    }

    /**
     * Every row also receives this view model as its `viewModel` variable, so row layouts can
     * reach the selection and action methods.
     */
    val itemBinding = OnItemBind<GenericRvItem> { binding, _, item ->
        item?.bind(binding) ?: throw IllegalStateException("You need to set error item when list items are null")
        binding.bindExtra(BR.viewModel, this)
    }

    var isRefreshing by bindable(false, BR.refreshing)

    init {
        // Any preference change makes bound views re-read `syncInOrder` and `lastSync`.
        Preferences.config.preferences.registerOnSharedPreferenceChangeListener { _, _ ->
            notifyPropertyChanged(this, BR.syncInOrder)
            notifyPropertyChanged(this, BR.lastSync)
        }

        // Ends the refresh indicator raised by `performSync` and refreshes the shown times.
        rxBus.register(SynchronizationFinished::class.java, Consumer<SynchronizationFinished> {
            isRefreshing = false
            refreshTimes()
        }).add()

        // Show the empty caption only when there are no events
        partition.updateCallback = {
            if (items.isEmpty()) stateList.state = 0 else stateList.state = -1
            refreshTimes()
        }

        // Recounting on every merged-list change keeps `selectedCount` correct when an update
        // replaces selected rows.
        mergedItems.addOnListChangedCallback {
            updateSelectedCount()
        }

        // Only types 1 and 2 have a source. Any other type never fills `items`, so the list keeps
        // showing the caption.
        val source = when (type) {
            1 -> eventRepository.getEventsLive()
            2 -> eventRepository.observeAllEvents()
            else -> null
        }

        source?.run {
            // For three events the first and last flags come out as (true, false), (false, false)
            // and (false, true). A single event is both first and last.
            val mapped = map {
                it.mapIndexed { index, event ->
                    EventItem(event, index == 0, index == it.size - 1)
                }
            }

            observe(mapped) {
                partition.updateAsync(items, it)
            }
        }
    }

    override fun onCleared() {
        // Prevents an update still in flight from touching the lists after the view model is
        // cleared.
        partition.updateCallback = null
        super.onCleared()
    }

    fun clearSelection() {
        items.forEach {
            it.isSelected = false
        }
        updateSelectedCount()
    }

    fun startActionModeAndSelect(item: EventItem, view: View?) {
        // The view shrinks to zero width over 100 ms, the selection toggles at that midpoint, and
        // then the view grows back. Without a view, the toggle happens at once.
        if (view != null) {
            view.animate().setInterpolator(FastOutSlowInInterpolator()).setDuration(100)
                    .scaleX(0f)
                    .withEndAction {
                        item.isSelected = !item.isSelected
                        updateSelectedCount()
                        view.animate().setInterpolator(FastOutSlowInInterpolator()).setDuration(100).scaleX(1f).start()
                    }
                    .start()
        } else {
            item.isSelected = !item.isSelected
            updateSelectedCount()
        }
    }

    fun updateSelectedCount(): Unit {
        // Counts only event rows; the caption list is never included.
        selectedCount.value = items.count { it.isSelected }
    }

    /**
     * Starts a sync run from the list's swipe-to-refresh; isRefreshing is cleared when
     * SynchronizationFinished arrives.
     */
    fun performSync() {
        isRefreshing = true
        sync.performSync()
    }

    fun refreshTimes() {
        items.forEach {
            it.updateTime()
        }
        notifyPropertyChanged(this, BR.lastSync) //update time
    }

    fun actionModeDelete() {
        viewModelScope.launch {
            eventRepository.delete(selectedItems(this@EventViewModel))
        }
    }

    fun actionModeRetry() {
        viewModelScope.launch {
            // Selection is cleared, sync is disabled and the refresh flag is lowered only when
            // `setSyncable` succeeds.
            eventRepository.setSyncable(selectedItems(this@EventViewModel)).onSuccess {
                // Clear selection ui
                clearSelection()

                sync.setSyncEnabled(false)

                isRefreshing = false
            }
        }
    }
}
