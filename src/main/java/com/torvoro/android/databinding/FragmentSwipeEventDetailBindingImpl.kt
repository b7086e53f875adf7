/*
 * Binds a swipeable event detail screen (toolbar, pager, next and previous arrows, loading bar) to
 * a SwipeEventDetailViewModel through the Android data binding library. Changes to the view model,
 * its properties and its items list only OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes those bits, derives first, last and has-current flags from the items
 * and currentItem, and touches only the affected views. Position moves both ways: arrows and page
 * swipes write currentItem into the view model, and a later bind moves the pager to the model's
 * currentItem when the two differ. Bit 0x40 marks a full bind, when all listeners are attached.
 */
package com.torvoro.android.databinding

import com.torvoro.android.Helpers
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.MaterialToolbar
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.generated.callback.OnMenuItemClickListener
import com.torvoro.android.model.entity.EventDetail
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel
import com.torvoro.android.ui.widget.ToggleViewPager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.rallemex.teanity.viewmodel.LoadingViewModel
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class FragmentSwipeEventDetailBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) :
    FragmentSwipeEventDetailBinding(component, view, 2, bindings[1] as MaterialToolbar?, bindings[2] as ToggleViewPager?),
    OnClickListener.Listener,
    OnMenuItemClickListener.Listener {

    /**
     * No views need an id lookup; slots 0 to 5 are the root, toolbar, pager, next arrow, previous
     * arrow and progress bar.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null))

    /**
     * Runs on each page selection through the listener added in executeBindings, copying the pager
     * position into the view model when one is set.
     */
    var positionListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val currentItem = pager.currentItem
            val model = swipeEventViewModel
            if (model != null) {
                model.currentItem = currentItem
            }
        }

    }

    /**
     * Bits: 0x1 view model, 0x2 items list, 0x4 currentItem, 0x8 loaded, 0x10 refreshing, 0x20
     * loading, 0x40 full bind; bits from 0x80 to 0x4000 are set only during executeBindings to
     * record derived flags.
     */
    var dirtyFlags: Long = -1L

    val rootLayout: CoordinatorLayout = bindings[0] as CoordinatorLayout
    val nextButton: AppCompatImageView = bindings[3] as AppCompatImageView
    val previousButton: AppCompatImageView = bindings[4] as AppCompatImageView
    val loadingProgressBar: ProgressBar = bindings[5] as ProgressBar
    val nextClickListener: View.OnClickListener
    val navigationClickListener: View.OnClickListener
    val previousClickListener: View.OnClickListener
    val menuItemClickListener: Toolbar.OnMenuItemClickListener

    init {
        rootLayout.tag = null
        nextButton.tag = null
        previousButton.tag = null
        loadingProgressBar.tag = null
        swipeDetailToolbar.tag = null
        pager.tag = null
        view.setTag(R.id.dataBinding, this)
        // Click ids: 1 toolbar navigation, 2 menu item, 3 next, 4 previous; onViewClick and
        // onMenuItemClick dispatch on these numbers.
        nextClickListener = OnClickListener(this, 3)
        navigationClickListener = OnClickListener(this, 1)
        previousClickListener = OnClickListener(this, 4)
        menuItemClickListener = OnMenuItemClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Only the viewModel id is accepted; the return inside the inline also block gives false for
     * any other id.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = true.also {
        when (variableId) {
            BR.viewModel -> {
                // Registering the model under slot 0 sends its property changes to
                // onChangeSwipeEventViewModel.
                val model = value as SwipeEventDetailViewModel?
                updateRegistration(0, model)
                swipeEventViewModel = model
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                notifyPropertyChanged(BR.viewModel)
                requestRebind()
            }
            else -> return false
        }
    }

    /**
     * Consumes the menu click only when both a view model and a menu item exist; the item id is
     * passed on unchanged.
     */
    override fun onMenuItemClick(sourceId: Int, menuItem: MenuItem?): Boolean {
        val vm = swipeEventViewModel
        if (vm != null && menuItem != null) {
            vm.onMenuItemSelected(menuItem.itemId)
            return true
        }
        return false
    }

    override fun onViewClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> swipeEventViewModel?.navigateBack()
            // The arrows change only the model's currentItem; the pager follows on a later bind if
            // the model reports the change. executeBindings hides the arrows at the ends.
            3 -> swipeEventViewModel?.also { it.currentItem = it.currentItem + 1 }
            4 -> swipeEventViewModel?.also { it.currentItem = it.currentItem - 1 }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val swipeEventViewModel = this.swipeEventViewModel
        var swipeEventViewModelIsProgressing = false
        var swipeEventViewModelIsLoaded = false
        var swipeEventViewModelItemBindingValue: ItemBinding<EventDetail>? = null
        var swipeEventViewModelItems: ObservableArrayList<EventDetail>? = null
        var currentItem = 0
        var size = 0
        var isFirstItem = false
        var hasCurrentItem = false
        var isLastItem = false
        var swipeEventViewModelIsRefreshingInverse = false
        if ((dirtyFlags and 0x7fL) != 0L) {
            // Each view's mask combines 0x1 and 0x40 with its own input: 0x61 adds loading, 0x49
            // loaded, 0x43 items, 0x47 items and currentItem, 0x51 refreshing, 0x45 currentItem.
            if ((dirtyFlags and 0x61L) != 0L && swipeEventViewModel != null) {
                swipeEventViewModelIsProgressing = swipeEventViewModel.state == LoadingViewModel.State.LOADING
            }
            if ((dirtyFlags and 0x49L) != 0L && swipeEventViewModel != null) {
                swipeEventViewModelIsLoaded = swipeEventViewModel.isLoaded
            }
            if ((dirtyFlags and 0x43L) != 0L && swipeEventViewModel != null) {
                swipeEventViewModelItemBindingValue = swipeEventViewModel.itemBinding
            }
            if ((dirtyFlags and 0x47L) != 0L) {
                if (swipeEventViewModel != null) {
                    swipeEventViewModelItems = swipeEventViewModel.items
                    currentItem = swipeEventViewModel.currentItem
                }
                // Slot 1 follows the current list, so its changes arrive in
                // onChangeSwipeEventViewModelItems as 0x2; a null list counts as size 0.
                updateRegistration(1, swipeEventViewModelItems)
                size = swipeEventViewModelItems?.size ?: 0
                // Example: size 3 with currentItem 2 gives 0x2000 (not first), 0x100 (has current)
                // and 0x1000 (last). Size 0 with currentItem 0 gives 0x4000, 0x80 and 0x800.
                isFirstItem = currentItem == 0
                dirtyFlags = dirtyFlags or (if (isFirstItem) 0x4000L else 0x2000L)
                hasCurrentItem = size > currentItem
                dirtyFlags = dirtyFlags or (if (hasCurrentItem) 0x100L else 0x80L)
                isLastItem = size - 1 == currentItem
                dirtyFlags = dirtyFlags or (if (isLastItem) 0x1000L else 0x800L)
            }
            if ((dirtyFlags and 0x51L) != 0L) {
                swipeEventViewModelIsRefreshingInverse = !(swipeEventViewModel?.isRefreshing ?: false)
            }
        }
        // For size 3 and currentItem 2, showTitle is true and itemsEmpty false, so only the next
        // arrow is hidden; for size 0, showTitle is false and itemsEmpty true, which hides both
        // arrows.
        var showTitle = (dirtyFlags and 0x100L) != 0L && size > 0
        val itemsEmpty = (dirtyFlags and 0x2800L) != 0L && size == 0
        var hideNextButton = false
        var hidePreviousButton = false
        if ((dirtyFlags and 0x47L) != 0L) {
            if (!hasCurrentItem) {
                showTitle = false
            }
            hideNextButton = isLastItem || itemsEmpty
            hidePreviousButton = isFirstItem || itemsEmpty
            dirtyFlags = dirtyFlags or (if (showTitle) 0x400L else 0x200L)
        } else {
            showTitle = false
        }
        var titleRes = 0
        // 0x400 is set only when showTitle held, that is when size > 0 and size > currentItem.
        if ((dirtyFlags and 0x400L) != 0L) {
            val detail = swipeEventViewModelItems?.get(currentItem)
            titleRes = Helpers.id.title(detail!!.event)
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            // a negative resource clears the title
            if (!showTitle) {
                titleRes = -1
            }
        } else {
            titleRes = 0
        }
        if ((dirtyFlags and 0x47L) != 0L) {
            // isInvisible keeps the arrows' space in the layout, so the toolbar does not shift at
            // the ends.
            nextButton.isInvisible = hideNextButton
            previousButton.isInvisible = hidePreviousButton
            if (titleRes < 0) {
                swipeDetailToolbar.title = null
            } else {
                swipeDetailToolbar.setTitle(titleRes)
            }
        }
        // Listeners are attached only on a full bind, which invalidateAll requests from init.
        if ((dirtyFlags and 0x40L) != 0L) {
            nextButton.setOnClickListener(nextClickListener)
            previousButton.setOnClickListener(previousClickListener)
            Helpers.id.setNavigationClickListener(swipeDetailToolbar, navigationClickListener)
            Helpers.id.setMenuItemClickListener(swipeDetailToolbar, menuItemClickListener)
            val listener = positionListener
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    listener.onChange()
                }
            })
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            loadingProgressBar.isVisible = swipeEventViewModelIsProgressing
        }
        if ((dirtyFlags and 0x49L) != 0L) {
            pager.isVisible = swipeEventViewModelIsLoaded
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            // Swiping is turned off while the model is refreshing.
            pager.isDragEnabled = swipeEventViewModelIsRefreshingInverse
        }
        if ((dirtyFlags and 0x45L) != 0L) {
            // After a swipe has already written the position into the model, the rebind finds the
            // pager there and does nothing. While no adapter exists the jump is skipped and left
            // to the adapter block below.
            if (pager.currentItem != currentItem && pager.adapter != null) {
                pager.setCurrentItem(currentItem, false)
            }
        }
        if ((dirtyFlags and 0x43L) != 0L) {
            if (swipeEventViewModelItemBindingValue != null) {
                @Suppress("UNCHECKED_CAST")
                val oldValue = pager.adapter as BindingViewPagerAdapter<EventDetail>?
                val adapter = oldValue ?: BindingViewPagerAdapter()
                // An existing adapter is reused and just given the new item binding and list; only
                // a newly created one is attached and then moved to currentItem, because the
                // earlier jump was skipped while no adapter existed.
                adapter.setItemBinding(swipeEventViewModelItemBindingValue)
                adapter.setItems(swipeEventViewModelItems)
                if (oldValue !== adapter) {
                    pager.adapter = adapter
                    pager.setCurrentItem(currentItem, false)
                }
            } else {
                // Without an item binding the pager loses its adapter.
                pager.adapter = null
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // Assigns 0x40, which every view mask in executeBindings includes, so a full bind
        // refreshes every view and attaches the listeners.
        synchronized(this) { dirtyFlags = 0x40L }
        requestRebind()
    }

    /**
     * Slot 0 is the view model, slot 1 its items list; any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSwipeEventViewModel(`object` as SwipeEventDetailViewModel?, fieldId)
            1 -> return onChangeSwipeEventViewModelItems(`object` as ObservableArrayList<*>?, fieldId)
        }
        return false
    }

    /**
     * Each tracked property sets its own bit; any other property id is ignored and returns false.
     */
    private fun onChangeSwipeEventViewModel(swipeEventViewModel: SwipeEventDetailViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                return true
            }
            // current item
            BR.currentItem -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                return true
            }
            // loaded
            BR.loaded -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                return true
            }
            // refreshing
            BR.refreshing -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                return true
            }
            // loading state
            BR.loading -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                return true
            }
        }
        return false
    }

    /**
     * List changes arrive under _all and set 0x2, which feeds the item-binding, size and adapter
     * updates.
     */
    private fun onChangeSwipeEventViewModelItems(swipeEventViewModelItems: ObservableArrayList<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                return true
            }
        }
        return false
    }
}
