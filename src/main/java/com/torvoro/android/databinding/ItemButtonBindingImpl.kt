/*
 * Binds one button row. A content provider supplies the button's item: text, id, tint, color and
 * icon. An action listener supplies the selectable (edit-mode) state and receives clicks. Setters
 * and observable-field callbacks only set bits in mDirtyFlags under a lock on this and request a
 * rebind; executeBindings later takes and clears those bits and refreshes only the views whose
 * mask overlaps them. The bits are 0x1 provider replaced, 0x2 listener replaced, 0x4 provider's
 * item changed, 0x8 listener's edit mode changed and 0x10 full refresh.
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
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.model.entity.icon
import com.torvoro.android.ui.buttons.ButtonActionListener
import com.torvoro.android.ui.buttons.ButtonContentProvider
import com.torvoro.android.ui.buttons.Pool
import androidx.core.view.isGone

class ItemButtonBindingImpl private constructor(component: DataBindingComponent?, root: View?, os: Array<Any?>) :
    ItemButtonBinding(
        component, root, 2, os[7] as MaterialButton?, os[6] as MaterialButton?,
        os[2] as AppCompatImageView?, os[4] as AppCompatTextView?, os[3] as AppCompatTextView?
    ), OnClickListener.Listener {
    /**
     * Starts as -1 with every bit set, so hasPendingBindings is true and the first executeBindings
     * passes every mask before any setter has run.
     */
    var mDirtyFlags: Long = -1

    val cardView: MaterialCardView
    val contentLayout: ConstraintLayout
    val buttonLayout: ConstraintLayout

    val primaryClickCallback: View.OnClickListener
    val contentClickCallback: View.OnClickListener
    val secondaryClickCallback: View.OnClickListener
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 8, null, null)
    )

    init {
        primaryButton.tag = null
        secondaryButton.tag = null
        iconView.tag = null
        labelView.tag = null
        subtitleView.tag = null
        cardView = os[0] as MaterialCardView
        cardView.tag = null
        contentLayout = os[1] as ConstraintLayout
        contentLayout.tag = null
        buttonLayout = os[5] as ConstraintLayout
        buttonLayout.tag = null
        root!!.setTag(R.id.dataBinding, this)
        // Id 3 is the primary button, 1 the content layout and 2 the secondary button; onViewClick
        // maps them to onItemLongClick, onItemClick and onItemSelected.
        primaryClickCallback = OnClickListener(this, 3)
        contentClickCallback = OnClickListener(this, 1)
        secondaryClickCallback = OnClickListener(this, 2)
        // Runs after every field is assigned, so the first rebind never sees an unset view or
        // callback.
        invalidateAll()
    }

    // 45 and 89 are the variable ids of the content provider and the action listener
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item == variableId) {
            setContentProvider(variable as ButtonContentProvider?)
            return true
        } else if (BR.viewModel == variableId) {
            setActionListener(variable as ButtonActionListener?)
            return true
        }
        return false
    }

    override fun setContentProvider(contentProvider: ButtonContentProvider?) {
        // Registering under local id 0 routes later property changes of this provider to
        // onFieldChange with id 0, which marks bit 0x1 or 0x4.
        updateRegistration(0, contentProvider)
        this.mContentProvider = contentProvider
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun setActionListener(actionListener: ButtonActionListener?) {
        updateRegistration(1, actionListener)
        this.mActionListener = actionListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onViewClick(sourceId: Int, callbackArg: View?) {
        val provider = this.mContentProvider
        val listener = this.mActionListener

        // Clicks are dropped while no listener is set; the provider is passed on as it is, so the
        // listener can receive null.
        if (listener != null) when (sourceId) {
            1 -> listener.onItemClick(provider)
            2 -> listener.onItemSelected(provider)
            3 -> listener.onItemLongClick(provider)
        }
    }

    override fun executeBindings() {
        var icon = 0
        var contentBackground = 0
        var subtitle: String? = null
        var contentTitle: String? = null

        var tintColorMain = 0
        var buttonCollapsed = false

        var flags: Long
        // Taking and clearing the bits under the lock means a bit set by a setter during this pass
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val provider = this.mContentProvider
        val listener = this.mActionListener
        // Mask 0x15 covers provider replaced, item changed and full refresh. With no provider
        // every value stays 0 or null, so the texts are empty and the colors are 0.
        if ((flags and 0x15L) != 0L) {
            val actionButton = provider?.item
            if (actionButton != null) {
                contentTitle = actionButton.text
                subtitle = actionButton.buttonId
                tintColorMain = actionButton.tint
                contentBackground = actionButton.color
            }
            icon = actionButton?.icon ?: 0
        }
        // Mask 0x1a covers listener replaced, edit mode changed and full refresh. A missing
        // listener counts as not selectable, so the label and button row collapse; a listener with
        // isSelectable true gives false, and both views show.
        if ((flags and 0x1aL) != 0L) buttonCollapsed = !(listener?.isSelectable ?: false)
        // Only a full refresh (0x10) attaches the click listeners, because the callbacks are fixed
        // fields.
        if ((flags and 0x10L) != 0L) {
            primaryButton.setOnClickListener(primaryClickCallback)
            secondaryButton.setOnClickListener(secondaryClickCallback)
            contentLayout.setOnClickListener(contentClickCallback)
        }
        if ((flags and 0x15L) != 0L) {
            primaryButton.setTextColor(tintColorMain)
            secondaryButton.setTextColor(tintColorMain)
            Helpers.id.setImageTint(iconView, tintColorMain)
            // safeUnbox turns a null pool entry into 0.
            val fallbackIcon = ViewDataBinding.safeUnbox(Pool.icons[0])
            // Falls back to the first pooled icon, and to no image when that fails too
            runCatching { iconView.setImageResource(icon) }
                .recoverCatching { iconView.setImageResource(fallbackIcon) }
                .onFailure { iconView.setImageDrawable(null) }
            // labelView receives the button id and subtitleView the button text, as assigned
            // above.
            TextViewBindingAdapter.setText(labelView, subtitle)
            labelView.setTextColor(tintColorMain)
            TextViewBindingAdapter.setText(subtitleView, contentTitle)
            subtitleView.setTextColor(tintColorMain)
            cardView.setCardBackgroundColor(contentBackground)
        }
        if ((flags and 0x1aL) != 0L) {
            labelView.isGone = buttonCollapsed
            buttonLayout.isGone = buttonCollapsed
        }
        // Mask 0x1f means any change reruns this, since the text depends on both the provider's
        // item and the listener's selectable state.
        if ((flags and 0x1fL) != 0L) {
            // The primary button says what onItemLongClick does: open the create tile's editor, copy
            // the id in edit mode, or run the button.
            primaryButton.setText(when {
                provider == null || provider.item.buttonId.isEmpty() -> R.string.buttons_create
                listener?.isSelectable == true -> R.string.buttons_copy_id
                else -> R.string.buttons_run
            })
        }
    }
    /**
     * Any nonzero bit, including the -1 start value, means executeBindings still has work to do.
     */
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
            // This replaces the bits instead of ORing them in: 0x10 alone passes every mask in
            // executeBindings (0x15, 0x1a, 0x1f and 0x10), so it stands for all the others.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // localFieldId matches the index given to updateRegistration: 0 for the provider and 1 for
        // the listener. Other ids return false and leave the flags untouched.
        when (localFieldId) {
            0 -> return onChangeContentProvider(obj as ButtonContentProvider?, fieldId)
            1 -> return onChangeActionListener(obj as ButtonActionListener?, fieldId)
        }
        return false
    }

    private fun onChangeContentProvider(ContentProvider: ButtonContentProvider?, fieldId: Int): Boolean {
        // _all marks the same bit as replacing the provider, and an item change marks 0x4. Both
        // lie inside mask 0x15, so both redo the same views. Other field ids return false.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            BR.item -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeActionListener(actionListener: ButtonActionListener?, fieldId: Int): Boolean {
        // An editMode change marks 0x8, which passes masks 0x1a and 0x1f but not 0x15. So only the
        // collapse state and the primary button text are redone.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            BR.editMode -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
}
