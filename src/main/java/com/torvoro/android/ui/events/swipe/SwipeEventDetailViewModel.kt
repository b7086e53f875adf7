/*
 * Backs a swipeable pager of event details. It observes either the full event list or the live
 * queue, wraps each event in an EventDetail, and on the first filled emission selects the page
 * that matches the argument's id and type. The delete and retry menu actions work on the page at
 * currentItem, and attemptSyncAll resyncs every page. Synchronization start and finish bus events
 * switch the refreshing flag.
 */
package com.torvoro.android.ui.events.swipe

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import android.content.res.Resources
import androidx.databinding.ObservableArrayList
import com.torvoro.android.R
import com.torvoro.android.model.entity.EventDetail
import com.torvoro.data.EventRepository
import com.torvoro.feature.base.rx.RxBus
import com.torvoro.feature.base.rx.SynchronizationFinished
import com.torvoro.feature.base.rx.SynchronizationStarted
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.rallemex.teagger.ui.BR
import com.rallemex.teagger.ui.bindable
import com.rallemex.teanity.viewmodel.LoadingViewModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.koin.core.component.KoinComponent
import com.torvoro.feature.photo.markSyncable

class SwipeEventDetailViewModel(
    args: SwipeEventDetailFragmentArgs,
    resources: Resources,
    private val events: EventRepository,
    rxBus: RxBus
) : AppViewModel(), KoinComponent {

    @Volatile
    private var syncJob: Job? = null
    val eventId = args.id
    val eventType = args.type
    val isSynced = args.isSynced
    /**
     * The setter writes each new value through to the general preference. The starting value is
     * read once, when the view model is built.
     */
    var isSyncInOrder by bindable(Preferences.generalPreference.isSyncInOrder, BR.syncInOrder) {
        Preferences.generalPreference.isSyncInOrder = it
    }

    var isRefreshing by bindable(false, BR.refreshing)
        private set

    var currentItem by bindable(0, BR.currentItem)

    val items =
        ObservableArrayList<EventDetail>()
    /**
     * Each item binds its own layout, then gets this view model as the viewModel extra so that
     * item layouts can call back into it.
     */
    val itemBinding: ItemBinding<EventDetail> = ItemBinding.of<EventDetail> { itemBinding, _, item ->
        item.bind(itemBinding)
        itemBinding.bindExtra(BR.viewModel, this)
    }

    init {
        // Every emission replaces the whole list and clears observers on the old wrappers first.
        // Selection runs only when items was empty before, so it also runs again after the list
        // drained and then refilled.
        observe(
            when (isSynced || eventType.isInternal) {
                // Synced events and internal ones (the live queue leaves those out) are observed
                // from the full event list, unsynced ones from the live queue.
                true -> events.observeAllEvents()
                false -> events.getEventsLive()
            }.map { list ->
                list.map {
                    EventDetail(it)
                }
            },
            observer = {
                val isInitial = items.isEmpty()
                items.forEach { it.clearObservers() }
                items.clear()
                items.addAll(it)

                // initial position
                if (isInitial) {
                    // indexOfFirst gives -1 when no event matches both type and id. currentItem
                    // then becomes -1, and getOrNull makes retry and delete do nothing.
                    val selected = it.indexOfFirst { wrapper ->
                        wrapper.event.eventType == eventType && wrapper.event.id == eventId
                    }
                    currentItem = selected
                    publish(SwipeEventDetailFragment.SelectItemAt(selected))
                }

                state = LoadingViewModel.State.LOADED
            })
        // The phase number picks the direction: 0 sets isRefreshing to true and 1 sets it to
        // false.
        rxBus.register(SynchronizationStarted::class.java, SynchronizationStateConsumer<SynchronizationStarted>(0, this)).add()
        rxBus.register(SynchronizationFinished::class.java,
            SynchronizationStateConsumer(
                1,
                this
            )
        ).add()
    }

    /**
     * Clears observers on the wrappers still held before the base class clears.
     */
    override fun onCleared() {
        items.forEach { it.clearObservers() }
        super.onCleared()
    }

    /**
     * Returns true for every id, including ones it does not handle.
     */
    fun onMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            android.R.id.home -> navigateBack()
            // The dialog carries ::delete, so deletion runs only when the fragment invokes that
            // callback.
            R.id.action_delete -> publish(SwipeEventDetailFragment.DeleteDialog(::delete))
            // Marks the current event syncable and saves it. The trailing Unit fixes the lambda's
            // result type.
            R.id.action_retry -> viewModelScope.launch {
                items.getOrNull(currentItem)?.let {
                    val event = it.event.apply { markSyncable(this, true) }
                    events.save(event)
                }
                Unit
            }
        }
        return true
    }

    private fun delete() {
        viewModelScope.launch {
            // currentItem is read when the coroutine runs, not when the dialog was confirmed.
            val event = items.getOrNull(currentItem) ?: return@launch
            events.delete(event.event)
            items.remove(event)
            event.clearObservers()
            // Deleting the last page leaves through the same path as the home button.
            if (items.isEmpty()) {
                onMenuItemSelected(android.R.id.home)
            }
        }
    }

    fun attemptSyncAll() {
        viewModelScope.launch {
            // Goes through the setter, so in-order sync is also switched off in the stored
            // preference.
            isSyncInOrder = false
            items.map {
                // Each event is saved and synced one after another inside the coroutine. The list
                // that map builds is not used.
                events.saveAndSync(it.event.apply { markSyncable(this, true) }, true)
            }
            navigateBack()
        }
    }

    // phase 0 reacts to a started synchronization, phase 1 to a finished one
    private class SynchronizationStateConsumer<T>(
        private val phase: Int,
        private val viewModel: SwipeEventDetailViewModel
    ) : Consumer<T> {
        @Throws(Exception::class)
        override fun accept(`object`: T) {
            when (phase) {
                0 -> {
                    viewModel.isRefreshing = true
                    return
                }
                1 -> {
                    viewModel.isRefreshing = false
                    return
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

}
