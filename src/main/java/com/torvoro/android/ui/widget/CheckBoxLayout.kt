package com.torvoro.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.torvoro.android.AppStyleable
import com.torvoro.android.R
import com.torvoro.android.databinding.LayoutCheckboxBinding

/**
 * A settings row: a [ManualCheckBox] with a description, and a label shown instead when the
 * device does not support the option. Clicks go to the row's own click listener; the check box
 * shows only what the binding sets through [setCheckboxChecked].
 *
 * Attributes (AppStyleable.attributeIds): index 0 the initial checked state, index 1 the
 * description text.
 */
class CheckBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutCheckboxBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_checkbox, this, true)

    /**
     * False disables the row and the check box and shows the "unsupported" label.
     */
    var isSupported: Boolean = true
        set(value) {
            field = value
            isEnabled = value
            binding.checkbox.isEnabled = value
            binding.description.isEnabled = value
            binding.unsupported.visibility = if (value) GONE else VISIBLE
        }

    init {
        // The row takes the taps, so the check box must not.
        binding.checkbox.isClickable = false
        binding.checkbox.isFocusable = false
        isClickable = true

        val attributes = context.obtainStyledAttributes(attrs, AppStyleable.attributeIds, defStyleAttr, 0)
        binding.checkbox.isChecked = attributes.getBoolean(0, false)
        binding.description.text = attributes.getText(1)
        attributes.recycle()

        isSupported = true
    }

    fun setCheckboxChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }
}
