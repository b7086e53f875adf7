/*
 * Keeps the button edit screen and an EditButtonsViewModel in step in both directions. setVariable
 * registers the view model, and onFieldChange turns each of its property changes into a bit in
 * mDirtyFlags. executeBindings later takes a copy of those bits, clears them, re-reads only the
 * properties whose masks match, and pushes them into the inputs, the icon preview and the included
 * item_button binding. Edits flow back through three InverseBindingListeners that write each
 * input's text into the view model, while toolbar and row clicks go through generated wrappers
 * into onViewClick and onMenuItemClick. The first pass after the constructor's invalidateAll is
 * the one that attaches the listeners.
 */
package com.torvoro.android.databinding

import com.torvoro.feature.photo.loadImage
import com.torvoro.android.Helpers
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.generated.callback.OnMenuItemClickListener
import com.torvoro.android.ui.buttons.edit.EditButtonsViewModel
import com.torvoro.feature.ui.base.AppViewModel
import com.rallemex.teanity.viewmodel.TeanityViewModel

/**
 * Binds the button edit screen to an EditButtonsViewModel. Clicks arrive through generated
 * listener wrappers, and each wrapper carries the source id that onViewClick or onMenuItemClick
 * switches on.
 */
class ActivityButtonsEditBindingImpl : ActivityButtonsEditBinding, OnClickListener.Listener, OnMenuItemClickListener.Listener {

    /**
     * Views taken from the slots that mapBindings fills: the root at slot 0 and the row at slot 2
     * that holds the included item_button layout.
     */
    val rootCoordinator: CoordinatorLayout
    val buttonsContainer: LinearLayout
    /**
     * Child binding for the item_button layout included in buttonsContainer; invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all pass on to it.
     */
    val itemButtonBinding: ItemButtonBinding

    /**
     * Inputs for name (slot 3), button id (slot 4) and group (slot 5); each gets an inverse
     * listener in executeBindings that copies its text back to the view model.
     */
    lateinit var nameInput: TextInputEditText
    lateinit var descriptionInput: TextInputEditText
    lateinit var dropdownInput: MaterialAutoCompleteTextView
    /**
     * Clickable rows for color (slot 6) and icon (slot 8), wired to colorClickListener and
     * iconClickListener.
     */
    val colorContainer: ConstraintLayout
    val iconContainer: ConstraintLayout
    /**
     * Wrappers built once in the constructor, each with a fixed source id: 1 back, 4 icon, 3
     * color, and 2 for the menu wrapper.
     */
    val backClickListener: View.OnClickListener
    val iconClickListener: View.OnClickListener
    val menuItemClickListener: Toolbar.OnMenuItemClickListener
    val colorClickListener: View.OnClickListener
    /**
     * Dispatches row and navigation clicks by the wrapper's source id: 1 navigates back, 3 and 4
     * navigate to the color and icon screens. Id 2 belongs to the menu wrapper and has no branch
     * here. With no view model set, the click is dropped.
     */
    override fun onViewClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                // mViewModel is read through its AppViewModel supertype here and its
                // TeanityViewModel supertype below, which supply navigateBack and navigate.
                val viewmdl: AppViewModel? = mViewModel
                viewmdl?.let {
                    it.navigateBack()
                }
            }
            3 -> {
                val viewmdl: TeanityViewModel? = mViewModel
                viewmdl?.let {
                    it.navigate(ActionOnlyNavDirections(R.id.to_color))
                }
            }
            4 -> {
                val viewmdl: TeanityViewModel? = mViewModel
                viewmdl?.let {
                    it.navigate(ActionOnlyNavDirections(R.id.to_icon))
                }
            }
        }
    }

    /**
     * Ignores sourceId and dispatches on the menu item's id instead. With no view model nothing
     * runs, and any item id other than unpin, pin or save falls through. It returns false in every
     * case.
     */
    override fun onMenuItemClick(sourceId: Int, item: MenuItem?): Boolean {
        val viewmdl = mViewModel
        if (viewmdl != null) {
            when(item!!.itemId) {
                R.id.action_unpin -> viewmdl.unpinShortcut(false)
                R.id.action_pin -> viewmdl.pinShortcut(false)
                R.id.action_save -> {
                    // On save, if Helpers.id.hasShortcut reports a shortcut for buttonId,
                    // pinShortcut(true) runs first and savePressed is called after it.
                    val buttonId: String = viewmdl.buttonId
                    if (Helpers.id.hasShortcut(root.context, buttonId)) viewmdl.pinShortcut(true)

                    viewmdl.savePressed()
                }
            }
        }

        return false
    }

    companion object {
        /**
         * Layout tables shared by every instance and passed to mapBindings.
         */
        private val sIncludedLayouts: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray
        init {
            // 13 binding slots; the item_button layout included under slot 2 (buttonsContainer) is
            // bound into slot 10, which the constructor casts to ItemButtonBinding.
            sIncludedLayouts = ViewDataBinding.IncludedLayouts(13)
            sIncludedLayouts.setIncludes(2,
                arrayOf("item_button"),
                intArrayOf(10),
                intArrayOf(R.layout.item_button))
            // The two arrow images have ids but no expressions; they land in slots 11 and 12 and
            // go to the superclass as image views.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.edit_color_arrow, 11)
            sViewsWithIds.put(R.id.edit_icon_arrow, 12)
        }
    }

    /**
     * mapBindings walks the view tree once and returns the 13-slot array that the private
     * constructor reads by index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludedLayouts, sViewsWithIds))
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindingComponent1: Array<Any?>) : super(
        bindingComponent,
        view,
        1,
        bindingComponent1[11] as AppCompatImageView,
        bindingComponent1[7] as View,
        bindingComponent1[12] as AppCompatImageView,
        bindingComponent1[9] as AppCompatImageView,
        bindingComponent1[1] as MaterialToolbar) {
        // Tags on bound views are cleared after mapping, and the root view is tagged with this
        // binding under R.id.dataBinding.
        this.container.setTag(null)
        this.closeButton.setTag(null)
        this.editToolbar.setTag(null)
        this.rootCoordinator = bindingComponent1[0] as CoordinatorLayout
        this.rootCoordinator.setTag(null)
        this.buttonsContainer = bindingComponent1[2] as LinearLayout
        this.buttonsContainer.setTag(null)
        itemButtonBinding = bindingComponent1[10] as ItemButtonBinding
        // setContainedBinding attaches the included binding to this one; executeBindingsOn at the
        // end of executeBindings runs it.
        setContainedBinding(itemButtonBinding)
        this.nameInput = bindingComponent1[3] as TextInputEditText
        this.nameInput.setTag(null)
        this.descriptionInput = bindingComponent1[4] as TextInputEditText
        this.descriptionInput.setTag(null)
        this.dropdownInput = bindingComponent1[5] as MaterialAutoCompleteTextView
        this.dropdownInput.setTag(null)
        this.colorContainer = bindingComponent1[6] as ConstraintLayout
        this.colorContainer.setTag(null)
        this.iconContainer = bindingComponent1[8] as ConstraintLayout
        this.iconContainer.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Listeners are created before invalidateAll, because the pass it schedules attaches them
        // under flag 0x80.
        backClickListener = OnClickListener(this, 1)
        iconClickListener = OnClickListener(this, 4)
        menuItemClickListener = OnMenuItemClickListener(this, 2)
        colorClickListener = OnClickListener(this, 3)
        invalidateAll()
    }
    /**
     * Replaces the flags with 0x80 rather than ORing it in. Every mask in executeBindings includes
     * 0x80, so the next pass re-reads all properties and re-attaches the listeners; the included
     * binding is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        itemButtonBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work when any of this object's dirty bits is set or the included binding has
     * work; the lock covers only this object's flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (itemButtonBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing.
     * updateRegistration under local id 0 lets onFieldChange receive the view model's property
     * changes, and bit 0x1 makes every mask match on the next pass.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        // 89 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            val model = variable as EditButtonsViewModel?
            updateRegistration(0, model)
            this.mViewModel = model
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        itemButtonBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only changes from local id 0, the registered view model, count. Each known property ORs its
     * own bit: _all 0x1, text 0x2, buttonId 0x4, groups 0x8, group 0x10, color 0x20, icon 0x40. An
     * unknown field returns false and sets nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // each observed view model property sets its own dirty bit
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
            }
            BR.text -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
            }
            BR.buttonId -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
            }
            BR.groups -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
            }
            BR.group -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
            }
            BR.color -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
            }
            BR.icon -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Each mask is one property bit plus 0x1 (view model replaced or _all) and 0x80
     * (invalidateAll). For example, BR.color alone gives flags 0x20: mask 0xa1 matches, so
     * iconBackgroundColor is re-read and applied to container and closeButton. Mask 0x83 does not
     * match, so nameInput keeps its text.
     */
    override fun executeBindings() {
        var iconBackgroundColor: Int = 0
        var idInputEnabled: Boolean = false
        var icon: Int = 0
        var groups: List<String?>? = null
        var text: String? = null
        var id: String? = null
        var group: String? = null
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val viewModel = this.mViewModel
        if ((dirtyFlags and 0xffL) != 0L) {
            if ((dirtyFlags and 0x83L) != 0L) {
                // With a null view model every read is skipped, and the views get the defaults
                // declared above: 0, false or null.
                if (viewModel != null) {
                    // read viewModel.text
                    text = viewModel.text
                }
            }
            if ((dirtyFlags and 0xc1L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.icon
                    icon = viewModel.icon
                }
            }
            if ((dirtyFlags and 0x85L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.id
                    id = viewModel.buttonId
                }
            }
            if ((dirtyFlags and 0xa1L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.iconBackgroundColor
                    iconBackgroundColor = viewModel.iconBackgroundColor
                }
            }
            if ((dirtyFlags and 0x91L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.group
                    group = viewModel.group
                }
            }
            // Mask 0x81 has no property bit of its own, so usesDefault is re-read only when the
            // view model is replaced, _all fires or everything is invalidated.
            if ((dirtyFlags and 0x81L) != 0L) {
                if (viewModel != null) {
                    // read whether the id input may be edited
                    idInputEnabled = viewModel.buttonOrDefault.usesDefault
                }
            }
            if ((dirtyFlags and 0x89L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.groups
                    groups = viewModel.groups
                }
            }
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            Helpers.id.tintBackground(this.container, iconBackgroundColor)
            Helpers.id.setImageTint(this.closeButton, iconBackgroundColor)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            loadImage(this.closeButton, icon)
        }
        // 0x80 is set only by invalidateAll, so listeners and text watchers are attached once per
        // full rebind.
        if ((dirtyFlags and 0x80L) != 0L) {
            Helpers.id.setNavigationClickListener(this.editToolbar, this.backClickListener)
            Helpers.id.setMenuItemClickListener(this.editToolbar, this.menuItemClickListener)
            Helpers.id.setTextWatcher(this.nameInput, nameInputattrChanged)
            Helpers.id.setTextWatcher(this.descriptionInput, descriptionInputattrChanged)
            Helpers.id.setTextWatcher(this.dropdownInput, dropdownInputattrChanged)
            this.colorContainer.setOnClickListener(this.colorClickListener)
            this.iconContainer.setOnClickListener(this.iconClickListener)
        }
        if ((dirtyFlags and 0x81L) != 0L) {
            // The included item_button binding gets the view model as its content provider under
            // the same mask.
            itemButtonBinding.setContentProvider(viewModel)
            // descriptionInput holds the button id: its text comes from buttonId and its inverse
            // listener sets buttonId. It is enabled only for a new button; existing ones keep
            // their id.
            this.descriptionInput.setEnabled(idInputEnabled)
        }
        if ((dirtyFlags and 0x83L) != 0L) {
            Helpers.id.setTextIfDifferent(this.nameInput, text)
        }
        if ((dirtyFlags and 0x85L) != 0L) {
            Helpers.id.setTextIfDifferent(this.descriptionInput, id)
        }
        // A null groups list clears the dropdown's adapter; otherwise a new ArrayAdapter over
        // item_spinner is built each time the mask matches. This block runs before the 0x91 block
        // that sets the group text.
        if ((dirtyFlags and 0x89L) != 0L) {
            val adapter = this.dropdownInput
            if (groups != null) {
                adapter.setAdapter(ArrayAdapter(adapter.context, R.layout.item_spinner, groups))
            } else {
                adapter.setAdapter(null as ArrayAdapter<String?>?)
            }
        }
        if ((dirtyFlags and 0x91L) != 0L) {
            Helpers.id.setTextIfDifferent(this.dropdownInput, group)
        }
        // The included binding runs last, after its content provider has been set above.
        executeBindingsOn(itemButtonBinding)
    }
    /**
     * Copies the name input's text, never null, into viewModel.text; with no view model the edit
     * is dropped. If the view model then reports BR.text, bit 0x2 makes the next pass hand the
     * text to setTextIfDifferent for nameInput.
     */
    var nameInputattrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val widgetText: String = Helpers.id.getTextOrEmpty(nameInput)
            val viewmdl = mViewModel
            if (viewmdl != null) {
                viewmdl.text = widgetText
            }
        }
    }
    /**
     * Writes descriptionInput's text into buttonId, the same property the 0x85 block shows in it.
     */
    var descriptionInputattrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val widgetText: String = Helpers.id.getTextOrEmpty(descriptionInput)
            val viewmdl = mViewModel
            if (viewmdl != null) {
                viewmdl.buttonId = widgetText
            }
        }
    }
    /**
     * Writes the dropdown's text into viewModel.group, the property the 0x91 block shows.
     */
    var dropdownInputattrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val widgetText: String = Helpers.id.getTextOrEmpty(dropdownInput)
            val viewmdl = mViewModel
            if (viewmdl != null) {
                viewmdl.group = widgetText
            }
        }
    }
    // dirty flag
    var mDirtyFlags = -1L

}
