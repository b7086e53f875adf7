package com.torvoro.feature.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torvoro.android.R
import com.torvoro.feature.ui.base.databinding.ViewSettingsItemBinding
import android.graphics.drawable.Drawable

/**
 * Settings row whose icon and detail are hidden whenever they are set to null. The title stays
 * visible even when it is null.
 */
class SettingsItem(
    context: Context,
    attrs: AttributeSet?
): FrameLayout(context, attrs) {

    /**
     * Inflated straight into this FrameLayout, so the row needs no extra addView call.
     */
    private val binding = ViewSettingsItemBinding.inflate(LayoutInflater.from(context), this, true)

    var icon: Drawable?
        get() = binding.settingsItemIcon.drawable
        set(value) {
            binding.settingsItemIcon.setImageDrawable(value)
            binding.settingsItemIcon.visibility = if (value == null) GONE else VISIBLE
        }
    var title: CharSequence?
        get() = binding.settingsItemTitle.text
        set(value) {
            binding.settingsItemTitle.text = value
        }
    var detail: CharSequence?
        get() = binding.settingsItemDetail.text
        set(value) {
            binding.settingsItemDetail.text = value
            binding.settingsItemDetail.visibility = if (value == null) GONE else VISIBLE
        }

    init {
        // Without XML attributes, the row keeps the defaults from its layout.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem, 0, 0)
            icon = typedArray.getDrawable(R.styleable.SettingsItem_icon)
            title = typedArray.getText(R.styleable.SettingsItem_title)
            detail = typedArray.getText(R.styleable.SettingsItem_detail)
            // The TypedArray is recycled only after all three reads; reading from it afterwards is
            // not allowed.
            typedArray.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dims the whole row to 40% when disabled.
        alpha = if (enabled) 1f else 0.4f
    }

    fun setTitle(@StringRes title: Int) {
        this.title = resources.getString(title)
    }

    fun setDetail(@StringRes detail: Int) {
        this.detail = resources.getString(detail)
    }

    fun setIcon(@DrawableRes icon: Int) {
        // If setting the resource throws, the icon is hidden instead of showing a stale image.
        binding.settingsItemIcon.runCatching {
            binding.settingsItemIcon.setImageResource(icon)
        }.onSuccess { binding.settingsItemIcon.visibility = VISIBLE }
         .onFailure { binding.settingsItemIcon.visibility = GONE }
    }
}
