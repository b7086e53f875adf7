/*
 * Binds the events screen to an EventViewModel: the toolbar title, the last-sync subtitle, the
 * pull-to-refresh state and the list adapter. Two observation slots are kept, 0 for the view model
 * and 1 for its merged item list. Each reported change sets a bit in dirtyFlags, which
 * executeBindings consumes to update only the affected views. Bit 0x20, set by invalidateAll,
 * marks a full pass that also attaches the refresh listener and sets the list's bottom padding,
 * and a swipe comes back through _internalCallbackOnRefresh.
 */
package com.torvoro.android.databinding

import androidx.databinding.adapters.ViewBindingAdapter
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnRefreshListener
import com.torvoro.android.ui.events.EventViewModel
import com.torvoro.android.util.Utils
import com.torvoro.model.Preferences
import com.rallemex.teanity.databinding.GenericRvItem
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList

/**
 * The 2 passed to the base class is the number of observation slots. The toolbar and the list come
 * from binding indices 1 and 3.
 */
open class FragmentEventsBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentEventsBinding(component, view, 2, bindings[1] as MaterialToolbar?, bindings[3] as RecyclerView?), OnRefreshListener.Listener {

    /**
     * Maps the layout's 4 views; this layout has no included layouts and no id-only views.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    /**
     * Bits are 0x1 for the view model, 0x2 for the item list, 0x4 for lastSync, 0x8 for title,
     * 0x10 for refreshing and 0x20 for a full rebind. The field is guarded by the lock on this,
     * and starts at -1 until init replaces it.
     */
    var dirtyFlags = -1L

    val rootLayout: CoordinatorLayout

    val swipeRefreshLayout: SwipeRefreshLayout

    val refreshListener: SwipeRefreshLayout.OnRefreshListener = OnRefreshListener(this, 1)

    /**
     * Clears the binding tags, tags the root with this binding, and schedules the first full bind.
     */
    init {
        eventsToolbar.tag = null
        rootLayout = bindings[0] as CoordinatorLayout
        rootLayout.tag = null
        swipeRefreshLayout = bindings[2] as SwipeRefreshLayout
        swipeRefreshLayout.tag = null
        eventsList.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * A swipe starts a sync; the view model clears refreshing when the sync finishes.
     */
    override fun _internalCallbackOnRefresh(sourceId: Int) {
        viewModel?.performSync()
    }

    /**
     * Replaces the flags with 0x20, which every mask in executeBindings includes, so a full pass
     * recomputes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * There are no included bindings, so only this binding's own bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 is the view model, and slot 1 is the merged item list registered during
        // executeBindings. Any other slot returns false.
        return when (localFieldId) {
            0 -> {
                onChangeViewModel(
                    `object` as EventViewModel?,
                    fieldId
                )
            }
            1 -> {
                onChangeViewModelItems(
                    `object` as MergeObservableList<*>?,
                    fieldId
                )
            }
            else -> false
        }
    }

    private fun onChangeViewModel(
        viewModel: EventViewModel?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            BR.lastSync -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            BR.title -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            BR.refreshing -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelItems(
        viewModelItems: MergeObservableList<*>?,
        fieldId: Int
    ): Boolean {
        // Only _all is handled for the list; it sets 0x2 so the adapter is rebound with the
        // current items.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(
        variableId: Int,
        variableValue: Any?
    ): Boolean {
        // Only BR.viewModel is accepted. It moves slot 0 to the new model, sets 0x1 so every value
        // is reread, and schedules a rebind.
        when (variableId) {
            BR.viewModel -> {
                val viewModel = variableValue as EventViewModel?
                updateRegistration(0, viewModel)
                this.viewModel = viewModel
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags or 0x1L
                }
                notifyPropertyChanged(BR.viewModel)
                requestRebind()
            }
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var itemBinding: OnItemBind<GenericRvItem>? = null
        var items: MergeObservableList<GenericRvItem>? = null
        var lastSync = 0L
        var titleRes = 0
        var refreshing = false
        val viewModel = this.viewModel
        if (dirtyFlags and 0x3fL != 0L) {
            // The title depends on viewModel.type and is reread on title changes (0x8). Type 1
            // selects the events title, type 2 the history title, and any other value throws
            // IllegalArgumentException during binding. With no view model, titleRes stays 0 and
            // the title is cleared.
            if (dirtyFlags and 0x29L != 0L) {
                if (viewModel != null) {
                    when (viewModel.type) {
                        1 -> {
                            titleRes = R.string.home_section_events_title
                        }
                        2 -> {
                            titleRes = R.string.home_section_history_title
                        }
                        else -> {
                            throw IllegalArgumentException(
                                "Event type of " + viewModel.type + " is not defined"
                            )
                        }
                    }
                }
            }
            if (dirtyFlags and 0x23L != 0L) {
                if (viewModel != null) {
                    itemBinding = viewModel.itemBinding
                    items = viewModel.mergedItems
                }
                // Moves observation slot 1 to the current merged list, or to none when there is no
                // view model, so later list changes set 0x2.
                updateRegistration(1, items)
            }
            // lastSync is read from Preferences.Config rather than from the view model, and only
            // while a view model is set. The lastSync bit only prompts this reread.
            if (dirtyFlags and 0x25L != 0L) {
                if (viewModel != null) {
                    lastSync = Preferences.Config.lastSync
                }
            }
            if (dirtyFlags and 0x31L != 0L) {
                if (viewModel != null) {
                    refreshing = viewModel.isRefreshing
                }
            }
        }
        if (dirtyFlags and 0x25L != 0L) {
            // A timestamp of 0 or less clears the subtitle. Otherwise, the last-sync label and the
            // time relative to now are joined as "label: time".
            if (lastSync <= 0L) {
                eventsToolbar.subtitle = null
            } else {
                val context = eventsToolbar.context
                val format = Utils.formatRelativeTime(context, lastSync, System.currentTimeMillis())
                eventsToolbar.subtitle = String.format("%s: %s", context.getString(R.string.home_last_sync), format)
            }
        }
        if (dirtyFlags and 0x29L != 0L) {
            if (titleRes <= 0) {
                eventsToolbar.title = null
            } else {
                eventsToolbar.setTitle(titleRes)
            }
        }
        if (dirtyFlags and 0x20L != 0L) {
            swipeRefreshLayout.setOnRefreshListener(refreshListener)
            // Each dimension is truncated to whole pixels before they are added. For example, 56.5
            // and 8.25 give 56 + 8 = 64.
            ViewBindingAdapter.setPaddingBottom(eventsList,
                    (eventsList.resources
                            .getDimension(R.dimen.bottom_bar_size)
                            .toInt() + eventsList.resources
                            .getDimension(R.dimen.l0_50)
                            .toInt()).toFloat())
        }
        if (dirtyFlags and 0x31L != 0L) {
            swipeRefreshLayout.isRefreshing = refreshing
        }
        // Reconnects the list whenever the view model or its list changes, passing the item
        // binding and the items with no extra adapter options.
        if (dirtyFlags and 0x23L != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(eventsList,
                    me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding),
                    items,
                    null, null, null, null)
        }
    }

}
