/*
 * Binds one LoggerLine to a single AppCompatTextView, setting its text and its text colour from
 * the item's colour resource. Two bits in dirtyFlags record what is pending. Assigning the item
 * sets 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags under a lock,
 * then applies text and colour if either bit was set. The constructor maps the view, registers the
 * binding on it and calls invalidateAll, so the first rebind is requested at once.
 */
package com.rallemex.teagger.ui.databinding

import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torvoro.android.R
import com.rallemex.teagger.ui.BR
import com.rallemex.teagger.ui.LoggerLine

class ItemLoggerLineBindingImpl(
    variableBindings: DataBindingComponent?,
    view: View
) : ItemLoggerLineBinding(variableBindings, view, 0) {

    @JvmField
    var dirtyFlags: Long = -1L
    @JvmField
    val _textView: AppCompatTextView
    
    init {
        // The count of 1 means only the root view is mapped; index 0 is that root, cast to
        // AppCompatTextView.
        val bindings = ViewDataBinding.mapBindings(
            variableBindings, view, 1, /* includes */ null, /* viewsWithIds */ null
        )
        
        val textView = bindings[0] as AppCompatTextView
        this._textView = textView
        _textView.tag = null
        // Storing the binding under this id lets it be looked up again from the view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns the flags rather than ORing them, which drops a pending 0x1. The 0x2
            // bit alone still passes the 3L mask, so a full rebind happens.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            // variable id of the bound LoggerLine
            BR.item -> {
                this.item = value as LoggerLine?
                synchronized(this) {
                    // For example, flags 0 become 1, and 1 and 3 is nonzero, so the next pass
                    // rebinds.
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(BR.item)
                requestRebind()
                true
            }
            else -> false
        }
    }

    override fun onFieldChange(localFieldId: Int, value: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        
        synchronized(this) {
            // Changes that arrive while binding set new bits for a later pass instead of being
            // cleared here.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        run {
            val item = this.item
            var textColorRes = 0
            var textString: String? = null

            val dataFlag = dirtyFlags and 3L
            if (dataFlag != 0L) {
                item?.let {
                    textColorRes = item.colorRes
                    textString = item.text
                }
            }

            if (dataFlag != 0L) {
                val textView = _textView
                val selectedTextColor = ContextCompat.getColor(textView.context, textColorRes)
                _textView.setTextColor(selectedTextColor)
                TextViewBindingAdapter.setText(_textView, textString)
            }
        }
    }
}
