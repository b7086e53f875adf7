/*
 * Binds the buttons list screen to a ButtonsViewModel. The view model, its fakeItem, its items
 * list and the included item_button binding are observed, and each of their changes sets a bit in
 * mDirtyFlags. executeBindings clears the bits and decides whether the list, the placeholder item
 * and the empty hint are shown. It also fills the RecyclerView adapter, and on a full refresh
 * (0x40) it attaches the listeners and bottom spacing. Toolbar menu clicks go through
 * onMenuItemClick and four click listeners go through onViewClick, and both turn the click into a
 * view model action.
 */
package com.torvoro.android.databinding

import androidx.databinding.adapters.ViewBindingAdapter
import com.torvoro.android.Helpers
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.generated.callback.OnMenuItemClickListener
import com.torvoro.android.ui.buttons.ButtonsFragmentDirections.ToEdit
import com.torvoro.android.ui.buttons.ButtonsViewModel
import androidx.core.view.isGone
import com.rallemex.teanity.databinding.GenericRvItem


import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

/**
 * Receives menu callbacks and view click callbacks through the two listener interfaces, each
 * tagged with a source id.
 */
public open class FragmentButtonsBindingImpl : FragmentButtonsBinding, OnMenuItemClickListener.Listener, OnClickListener.Listener {
    /**
     * Bits: 0x1 fakeItem, 0x2 the included item binding, 0x4 the view model, 0x8 the items list,
     * 0x10 loaded, 0x20 hintHidden and 0x40 full refresh. Bits 0x80 to 0x400 are added during
     * executeBindings from whether items exist. The flags are touched only under
     * synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    val rootView: CoordinatorLayout
    val nestedScroll: NestedScrollView
    val emptyLayout: ConstraintLayout
    val contentLayout: ConstraintLayout
    val actionButton: FloatingActionButton
    val menuListener: Toolbar.OnMenuItemClickListener
    val clickListener1: View.OnClickListener
    val clickListener2: View.OnClickListener
    val clickListener3: View.OnClickListener
    val clickListener4: View.OnClickListener

    /**
     * The 15 slots hold the views at 0 to 9, the included item_button at 10 and four views known
     * only by id at 11 to 14.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Passes 4 observed local fields and the slots the superclass keeps as properties. Those
     * properties, such as fakeButton and helpText, are already assigned when this body runs.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>) : super(
        bindingComponent, root, 4
    , bindings[10] as ItemButtonBinding?
    , bindings[13] as AppCompatTextView?
    , bindings[7] as AppCompatTextView?
    , bindings[1] as Toolbar?
    , bindings[8] as ConstraintLayout?
    , bindings[14] as AppCompatImageView?
    , bindings[12] as Barrier?
    , bindings[5] as RecyclerView?
    , bindings[4] as MaterialButton?
    , bindings[11] as AppCompatTextView?
    ) {
        // Makes this binding the container of the included placeholder item binding.
        setContainedBinding(fakeButton)
        helpText.setTag(null)
        buttonsToolbar.setTag(null)
        bottomLayout.setTag(null)
        rootView = bindings[0] as CoordinatorLayout
        rootView.setTag(null)
        nestedScroll = bindings[2] as NestedScrollView
        nestedScroll.setTag(null)
        emptyLayout = bindings[3] as ConstraintLayout
        emptyLayout.setTag(null)
        contentLayout = bindings[6] as ConstraintLayout
        contentLayout.setTag(null)
        actionButton = bindings[9] as FloatingActionButton
        actionButton.setTag(null)
        settingsButtonsContent.setTag(null)
        helpButton.setTag(null)
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root)
        // listeners
        menuListener = OnMenuItemClickListener(this, 1)
        // Source ids for onViewClick: 4 (helpText) and 3 (helpButton) run the same support action,
        // 2 is emptyLayout and 5 is the action button.
        clickListener1 = OnClickListener(this, 4)
        clickListener2 = OnClickListener(this, 2)
        clickListener3 = OnClickListener(this, 5)
        clickListener4 = OnClickListener(this, 3)
        // Called after every listener exists, so the first pass can attach them under the 0x40
        // bit.
        invalidateAll()
    }

    /**
     * Assigns 0x40, which the masks in executeBindings include, so every derived value is
     * recomputed. The placeholder binding is invalidated as well.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        fakeButton.invalidateAll()
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (fakeButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        fakeButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local ids follow the updateRegistration calls: 0 is fakeItem, 1 the included item binding, 2
     * the view model and 3 the items list. A true result from a handler makes the base class
     * schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelButtonsField(`object` as ButtonsViewModel.FakeItem?, fieldId)
            }
            1 -> {
                return onChangeItem(`object` as ItemButtonBinding?, fieldId)
            }
            2 -> {
                return onChangeViewModel(`object` as ButtonsViewModel?, fieldId)
            }
            3 -> {
                return onChangeViewModelButtons(`object` as DiffObservableList<*>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelButtonsField(ViewModelButtonsField: ButtonsViewModel.FakeItem?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeItem(Item: ItemButtonBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * Besides a whole-object change, only loaded and hintHidden are tracked. Any other property
     * notification returns false and causes no rebind.
     */
    private fun onChangeViewModel(ViewModel: ButtonsViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            BR.loaded -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            BR.hintHidden -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelButtons(ViewModelButtons: DiffObservableList<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Accepts only BR.viewModel. updateRegistration(2, …) moves the listener to the new object,
     * and 0x4 re-reads fakeItem, the item binding, the list and the hint state.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean
        if (BR.viewModel == variableId) {
            val viewModel = variable as ButtonsViewModel?
            updateRegistration(2, viewModel)
            this.mViewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The source id is ignored, and the menu item id decides between leaving edit mode
     * (action_cancel) and entering it (action_edit). Any other item, or a null view model, returns
     * false, so the click is reported as not handled.
     */
    public override fun onMenuItemClick(`sourceId`: Int, `menuItem`: MenuItem): Boolean {
        val viewModel: ButtonsViewModel? = mViewModel
        var handled = false
        if (viewModel != null) {
            when (menuItem.itemId) {
                R.id.action_cancel -> {
                    viewModel.isEditMode = false
                    handled = true
                }
                R.id.action_edit -> {
                    viewModel.isEditMode = true
                    handled = true
                }
            }
        }
        return handled
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and zeroed under the lock, so changes that arrive during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: ButtonsViewModel? = mViewModel
        val helpDismissed: Boolean
        val hasItems: Boolean
        val items: DiffObservableList<GenericRvItem>?
        val itemBinding: OnItemBind<GenericRvItem>?
        val fakeItem: ButtonsViewModel.FakeItem?
        if ((dirtyFlags and 0x7dL) != 0L) {
            // 0x45 is the full refresh, the view model or fakeItem itself. updateRegistration(0,
            // …) moves the observer to the current fakeItem, so the old object, if replaced or set
            // to null, no longer triggers rebinds.
            if ((dirtyFlags and 0x45L) != 0L) {
                fakeItem = viewModel?.fakeItem
                updateRegistration(0, fakeItem)
            } else {
                fakeItem = null
            }
            // 0x4c groups the list bit with the view model, because the item binding and the list
            // feed the same adapter call below.
            if ((dirtyFlags and 0x4cL) != 0L && viewModel != null) {
                itemBinding = viewModel.itemBinding
            } else {
                itemBinding = null
            }
            // 0x64 covers hintHidden, and a null view model counts as not dismissed.
            helpDismissed = if ((dirtyFlags and 0x64L) != 0L && viewModel != null) viewModel.isHintHidden else false
            // 0x5c includes loaded as well as the list, because the visibility below combines
            // both. A null list or a size of 0 gives hasItems false. A non-empty list adds 0x100
            // and 0x400, and an empty one adds 0x80 and 0x200.
            val itemsFlags = dirtyFlags and 0x5cL
            if (itemsFlags != 0L) {
                items = viewModel?.items
                updateRegistration(3, items)
                hasItems = (items?.size ?: 0) > 0
                if (itemsFlags != 0L) {
                    if (hasItems) {
                        dirtyFlags = dirtyFlags or 0x100L or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L or 0x200L
                    }
                }
            } else {
                hasItems = false
                items = null
            }
        } else {
            hasItems = false
            fakeItem = null
            helpDismissed = false
            itemBinding = null
            items = null
        }
        var showList: Boolean
        var hideFakeItem: Boolean
        // Whenever the list was re-read, 0x100 or 0x200 is set, so isLoaded is read on every
        // list-related pass. hideFakeItem is !isLoaded only for an empty list (0x200).
        if ((dirtyFlags and 0x300L) != 0L) {
            showList = viewModel?.isLoaded ?: false
            hideFakeItem = if ((dirtyFlags and 0x200L) != 0L) !showList else false
        } else {
            showList = false
            hideFakeItem = false
        }
        val itemsDirty = dirtyFlags and 0x5cL
        val hideList: Boolean
        // With items, the list shows once loaded and the placeholder is always hidden. Without
        // items, the list is hidden and the placeholder shows only once loaded. For example,
        // loaded with 0 items gives hideList true and hideFakeItem false, and not loaded with 3
        // items gives both true.
        if (itemsDirty != 0L) {
            if (!hasItems) {
                showList = false
            }
            if (hasItems) {
                hideFakeItem = true
            }
            hideList = !showList
        } else {
            hideList = false
            hideFakeItem = false
        }
        // The placeholder binding gets fakeItem as both its content and its action listener, and
        // it receives null when there is no view model.
        if ((dirtyFlags and 0x45L) != 0L) {
            fakeButton.setContentProvider(fakeItem)
            fakeButton.setActionListener(fakeItem)
        }
        // Attached only on a full refresh. helpText and helpButton both go to the support URL
        // case, emptyLayout dismisses the hint, the action button navigates with ToEdit(null), and
        // the toolbar menu is wired through Helpers.id.setMenuItemClickListener.
        if ((dirtyFlags and 0x40L) != 0L) {
            helpText.setOnClickListener(clickListener1)
            Helpers.id.setMenuItemClickListener(buttonsToolbar, menuListener)
            val bottomGroup: ViewGroup = bottomLayout
            // Each dimension is truncated before adding, so 56.5px and 16.5px give 72, not 73.
            // actionButton and settingsButtonsContent get the same sum.
            ViewBindingAdapter.setPaddingBottom(bottomGroup,
                (bottomGroup.resources.getDimension(R.dimen.bottom_bar_size).toInt()
                    + bottomLayout.resources.getDimension(R.dimen.l1).toInt()).toFloat())
            emptyLayout.setOnClickListener(clickListener2)
            // The same truncated sum as the paddings, applied as a margin. The params are assigned
            // back through layoutParams so the view picks up the change.
            val bottomMargin = actionButton.resources.getDimension(R.dimen.bottom_bar_size).toInt() +
                actionButton.resources.getDimension(R.dimen.l1).toInt()
            val params = actionButton.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = bottomMargin
            actionButton.layoutParams = params
            actionButton.setOnClickListener(clickListener3)
            val listGroup: ViewGroup = settingsButtonsContent
            ViewBindingAdapter.setPaddingBottom(listGroup,
                (listGroup.resources.getDimension(R.dimen.bottom_bar_size).toInt()
                    + settingsButtonsContent.resources.getDimension(R.dimen.l1).toInt()).toFloat())
            helpButton.setOnClickListener(clickListener4)
        }
        // nestedScroll and actionButton share hideList, so the add button is hidden whenever the
        // list is.
        if (itemsDirty != 0L) {
            nestedScroll.isGone = hideList
            contentLayout.isGone = hideFakeItem
            actionButton.isGone = hideList
        }
        // A null view model leaves helpDismissed false, so the hint stays visible.
        if ((dirtyFlags and 0x64L) != 0L) {
            // The emptyLayout click (id 2) sets isHintHidden to true.
            emptyLayout.isGone = helpDismissed
        }
        // The adapter is rebuilt from the current item binding and list, and both are null when
        // the view model is null.
        if ((dirtyFlags and 0x4cL) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(settingsButtonsContent, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding), items, null, null, null, null)
        }
        // The placeholder's pending bindings run after this binding's views are updated.
        executeBindingsOn(fakeButton)
    }

    /**
     * Slot 6, the content layout, includes item_button at slot 10. Four views known only by id
     * take slots 11 to 14 and go to the superclass.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sIncludes.setIncludes(6,
                arrayOf("item_button"),
                intArrayOf(10),
                intArrayOf(R.layout.item_button))
            sViewsWithIds.put(R.id.settings_buttons_help_me_title, 11)
            sViewsWithIds.put(R.id.settings_barrier_bottom, 12)
            sViewsWithIds.put(R.id.buttons_new_empty_caption_1, 13)
            sViewsWithIds.put(R.id.drag_guide_icon, 14)
        }
    }
    // Listener Stub Implementations
    public override fun onViewClick(`sourceId`: Int, `callbackArg_0`: View) {
        // Both support cases resolve support_url from the root view's context on each click and
        // pass it with the view model to Helpers.id.openUrlEvent. Every case does nothing while
        // the view model is null.
        when (`sourceId`) {
            4 -> {
                val viewModel: ButtonsViewModel? = mViewModel
                if (viewModel != null) {
                    val supportUrl: String = root.context.getString(R.string.support_url)
                    Helpers.id.openUrlEvent(viewModel, supportUrl)
                }
            }
            2 -> {
                val viewModel: ButtonsViewModel? = mViewModel
                if (viewModel != null) {
                    viewModel.isHintHidden = true
                }
            }
            5 -> {
                val viewModel: ButtonsViewModel? = mViewModel
                if (viewModel != null) {
                    viewModel.navigate(ToEdit(null))
                }
            }
            3 -> {
                val viewModel: ButtonsViewModel? = mViewModel
                if (viewModel != null) {
                    val supportUrl: String = root.context.getString(R.string.support_url)
                    Helpers.id.openUrlEvent(viewModel, supportUrl)
                }
            }
        }
    }

}
