package com.torvoro.feature.share.databinding

import com.torvoro.feature.photo.setImageResourceSafe
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.feature.share.ShareReceiveActivity

class ActivityShareBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityShareBinding(bindingComponent, root, 1, bindings[1] as ProgressBar) {

    /**
     * The 4 is the number of views mapped from the layout. Index 1 is the progress bar, 2 the
     * image and 3 the text.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    // 1: data, 2: icon field changed, 4: text field changed, 8: invalidate all
    var dirtyFlags = -1L
    val rootLayout = bindings[0] as ConstraintLayout
    val imageView = bindings[2] as AppCompatImageView
    val textView = bindings[3] as AppCompatTextView

    /**
     * Clear the layout tags that mapBindings used to find these views. Tagging the root lets the
     * binding be found from its view.
     */
    init {
        rootLayout.tag = null
        imageView.tag = null
        textView.tag = null
        progressBar.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * 16 is the id of the data variable, the same id that setData passes to notifyPropertyChanged.
     * Other ids are refused with false.
     */
    override fun setVariable(
        variableId: Int,
        value: Any?
    ) = if (BR.data != variableId) {
        false
    } else {
        setData(value as ShareReceiveActivity.Data?)
        true
    }


    override fun setData(data: ShareReceiveActivity.Data?) {
        // Slot 0 observes data, so later field changes arrive in onFieldChange with mappedFields
        // 0.
        updateRegistration(0, data)
        this.mData = data
        synchronized(this) {
            val additionalFlags = 1L
            dirtyFlags = dirtyFlags or additionalFlags
        }
        notifyPropertyChanged(BR.data)
        requestRebind()
    }

    override fun executeBindings() {
        val localDirtyFlags: Long
        // Take the flags and clear them under the lock, so a change that arrives while binding
        // runs is kept for the next pass.
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        var localVisibility = false
        var localIconDrawableId = 0
        var localDataResIdText = 0

        // The masks combine the bits listed above. 15 is any change. 13 (8|4|1) rebinds the text,
        // and 11 (8|2|1) rebinds the icon.
        if ((15L and localDirtyFlags) != 0L) {
            val localDataResIdText2 = mData
            if ((localDirtyFlags and 13L) != 0L && localDataResIdText2 != null) {
                localDataResIdText = localDataResIdText2.text
            }
            if ((localDirtyFlags and 11L) != 0L) {
                if (localDataResIdText2 != null) {
                    localIconDrawableId = localDataResIdText2.icon
                }
                // An icon id of 0 means no icon, so the progress bar shows instead.
                localVisibility = localIconDrawableId != 0
            }
        }
        if ((localDirtyFlags and 11L) != 0L) {
            setImageResourceSafe(imageView, localIconDrawableId)
            // The progress bar is shown only while no icon is set
            progressBar.visibility = if (localVisibility) View.INVISIBLE else View.VISIBLE
        }
        if ((localDirtyFlags and 13L) != 0L) {
            textView.setText(localDataResIdText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 8 replaces all pending bits, and both masks include it, so every view is rebound.
            dirtyFlags = 0L or 8L
        }
        requestRebind()
    }

    override fun onFieldChange(
        mappedFields: Int,
        dependency: Any?,
        recalculateFieldId: Int
    ): Boolean {
        if (mappedFields != 0) {
            return false
        }
        dependency as ShareReceiveActivity.Data?
        when (recalculateFieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags =
                        (dirtyFlags or 1L)
                }
            }
            // 39 sets the icon bit and 84 sets the text bit. Any other field id is ignored and
            // returns false.
            BR.icon -> {
                synchronized(this) {
                    dirtyFlags =
                        (dirtyFlags or 2L)
                }
            }
            BR.text -> {
                synchronized(this) {
                    dirtyFlags =
                        (dirtyFlags or 4L)
                }
            }
            else -> return false
        }
        return true
    }
}
