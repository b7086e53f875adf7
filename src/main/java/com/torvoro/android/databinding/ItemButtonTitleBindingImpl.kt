/*
 * Binds a group title row to a title item and the buttons view model. The item gives the title
 * text, and the view model's edit mode decides which of two icons shows. Setters and observable
 * callbacks set bits in mDirtyFlags under a lock and request a rebind; executeBindings takes and
 * clears the bits and updates only the views whose mask matches. The bits are 0x1 item replaced or
 * changed, 0x2 view model replaced, 0x4 edit mode changed and 0x8 full refresh. Clicks on the two
 * icons come back through onViewClick with ids 1 and 2.
 */
package com.torvoro.android.databinding

import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torvoro.android.Helpers
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.model.entity.ButtonTitleItem
import com.torvoro.android.ui.buttons.ButtonsViewModel
import androidx.core.view.isGone

class ItemButtonTitleBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View?, os: Array<Any?>) :
    ItemButtonTitleBinding(
        bindingComponent, root, 2, os[2] as AppCompatImageView?, os[3] as AppCompatImageView?
    ), OnClickListener.Listener {
    /**
     * -1 sets every bit, so the first pass binds every view.
     */
    var mDirtyFlags: Long = -1

    val titleContainer: ConstraintLayout
    val titleView: AppCompatTextView


    val editCallback: View.OnClickListener
    val executeAllCallback: View.OnClickListener

    constructor(component: DataBindingComponent?, root: View?) : this(component, root, mapBindings(component, root, 4, null, null))

    init {
        leftIcon.tag = null
        rightIcon.tag = null
        titleContainer = os[0] as ConstraintLayout
        titleContainer.tag = null
        titleView = os[1] as AppCompatTextView
        titleView.tag = null
        root!!.setTag(R.id.dataBinding, this)
        // Id 1 (left icon) calls editGroupNamePressed and id 2 (right icon) calls
        // executeAllPressed, both with the current title item.
        editCallback = OnClickListener(this, 1)
        executeAllCallback = OnClickListener(this, 2)
        invalidateAll()
    }

    // 45 and 89 are the variable ids of the title item and the view model
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item == variableId) {
            val item = variable as ButtonTitleItem?
            updateRegistration(0, item)
            // Registered as local id 0, so property changes of the item come back through
            // onFieldChange and onChangeTitleItem.
            this.mTitleItem = item
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.item)
            super.requestRebind()
            return true
        } else if (BR.viewModel == variableId) {
            val viewModel = variable as ButtonsViewModel?
            updateRegistration(1, viewModel)
            this.mViewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
            return true

        }
        return false
    }

    override fun onViewClick(sourceId: Int, callbackArg_0: View?) {
        // A click does nothing without a view model. With one, the item must already be set,
        // because it is unwrapped with !!.
        if (sourceId == 1) {
            val item = this.mTitleItem
            val viewModel = this.mViewModel

            viewModel?.editGroupNamePressed(item!!)
        } else if (sourceId == 2) {
            val item = this.mTitleItem
            val viewModel = this.mViewModel


            viewModel?.executeAllPressed(item!!)
        }
    }

    override fun executeBindings() {
        var itemTitle: String? = null
        var isTitleNull = false

        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }

        val item = this.mTitleItem
        val viewModel = this.mViewModel

        // Mask 0x9 covers item changes and full refresh. A null item and a null title both leave
        // isTitleNull true, so the default category name is shown.
        if ((flags and 0x9L) != 0L) {
            if (item != null) itemTitle = item.title


            isTitleNull = itemTitle == null
        }


        // Mask 0xe covers view model replaced, edit mode changed and full refresh; without a view
        // model, edit mode counts as off.
        val editModel = if ((flags and 0xeL) != 0L) {
            viewModel?.isEditMode ?: false
        } else false

        if ((flags and 0x9L) != 0L) {
            val titleText = if (isTitleNull) titleView.resources.getString(R.string.buttons_category_default) else itemTitle
            TextViewBindingAdapter.setText(titleView, titleText)
        }

        // The icons swap: with isEditMode true the left icon shows and the right one is gone, and
        // with false the right shows and the left is gone.
        if ((flags and 0xeL) != 0L) {
            Helpers.id.setVisibleOrGone(leftIcon, editModel)
            rightIcon.isGone = editModel
        }

        // Only a full refresh sets the listeners and tooltips, since they do not depend on the
        // item or the view model.
        if ((flags and 0x8L) != 0L) {
            leftIcon.setOnClickListener(editCallback)
            Helpers.id.setTooltipText(leftIcon, leftIcon.resources.getString(R.string.buttons_category_dialog_title))

            rightIcon.setOnClickListener(executeAllCallback)
            Helpers.id.setTooltipText(rightIcon, rightIcon.resources.getString(R.string.buttons_category_execute_tooltip))
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 alone passes masks 0x9, 0xe and 0x8, so it redoes every view.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeTitleItem(obj as ButtonTitleItem?, fieldId)
            1 -> return onChangeViewModel(obj as ButtonsViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeTitleItem(titleItem: ButtonTitleItem?, fieldId: Int): Boolean {
        // Only _all is handled: any property change of the item marks 0x1 and refreshes the title,
        // and other field ids return false.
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

    private fun onChangeViewModel(viewModel: ButtonsViewModel?, fieldId: Int): Boolean {
        // An editMode change marks 0x4, which only mask 0xe (icon visibility) includes, so the
        // title is left alone.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            BR.editMode -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }

        return false
    }
}
