/*
 * Binds one settings row: a SettingsItem and a SettingsViewModel drive the icon, title, subtitle,
 * active-count text and enabled state of the row's views. Changes arrive through setVariable or
 * onFieldChange, which OR bits into mDirtyFlags (1 item, 2 view model, 4 enabled, 8 active count,
 * 16 full refresh). executeBindings takes and clears those bits under the lock and updates only
 * the views whose bits are set. A click on the root layout comes back through onViewClick to the
 * view model, and the constructor's invalidateAll is what attaches that click listener on the
 * first bind.
 */
package com.torvoro.android.databinding

import com.torvoro.feature.photo.setImageResourceSafe
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torvoro.android.Helpers
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.model.entity.recycler.SettingsItem
import com.torvoro.android.ui.settings.SettingsViewModel
import com.rallemex.teanity.util.Text

class ItemSettingsBindingImpl : ItemSettingsBinding, OnClickListener.Listener {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any bind runs.
     */
    var mDirtyFlags: Long = -1

    val rootLayout: ConstraintLayout

    val activeCountText: AppCompatTextView

    val subtitleText: AppCompatTextView

    val clickListener: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View): this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIds))

    /**
     * The parent receives 2 as the number of observed local fields, matching the two slots (0
     * item, 1 view model) handled in onFieldChange.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>): super(component, view, 2
        , bindings[1] as AppCompatImageView?
        , bindings[5] as FrameLayout?
        , bindings[2] as AppCompatTextView?
    ) {
        icon.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        activeCountText = bindings[3] as AppCompatTextView
        activeCountText.tag = null
        subtitleText = bindings[4] as AppCompatTextView
        subtitleText.tag = null
        title.tag = null
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this)
        // The id 1 given here comes back as position in onViewClick, which ignores it because this
        // is the only listener.
        this.clickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    companion object {
        /**
         * Puts the subtitle view in slot 5 of the six-entry bindings array.
         */
        val viewIds = SparseIntArray().apply {
            put(R.id.subtitle, 5)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            // settings item variable
            BR.item -> {
                updateRegistration(0, variable as SettingsItem?)
                this.mSettingsItem = variable
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                notifyPropertyChanged(BR.item)
                requestRebind()
                return true
            }
            // view model variable
            BR.viewModel -> {
                updateRegistration(1, variable as SettingsViewModel?)
                this.mViewModel = variable
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                notifyPropertyChanged(BR.viewModel)
                requestRebind()
                return true
            }
        }
        return false
    }

    /**
     * Navigates only when both a view model and an item are set and the item is enabled at click
     * time; otherwise the click does nothing.
     */
    override fun onViewClick(position: Int, view: View): Unit {
        mViewModel?.let { viewModel ->
            mSettingsItem?.takeIf { settingsItem ->  settingsItem.isEnabled }?.let(viewModel::navigateTo)
        }
    }

    override fun executeBindings(): Unit {
        // Copies and clears the flags under the lock, so changes that arrive during this pass stay
        // set for the next one.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var settingsItemActiveCount = 0
        var settingsItemIcon = 0
        var settingsItemIsEnabled = false
        var settingsItemTitle: Text? = null
        var settingsItemIsDisabled = false
        var activeCountString: String? = null
        var activeCountVisible = false
        val settingsItem = this.mSettingsItem
        // 29 is 16|8|4|1, so the enabled state is re-read after a full refresh, a new item, or an
        // enabled or active-count change.
        if ((dirtyFlags and 29L) != 0L) {
            settingsItemIsEnabled = settingsItem?.isEnabled ?: false
            if((dirtyFlags and 29L) != 0L) {
                // Bits 64 (enabled) and 32 (disabled) exist only in this local copy; bit 64 is
                // what later allows the count to be shown.
                if(settingsItemIsEnabled) {
                    dirtyFlags = dirtyFlags or 64L
                } else {
                    dirtyFlags = dirtyFlags or 32L
                }
            }
            if ((dirtyFlags and 21L) != 0L) {
                settingsItemIsDisabled = !settingsItemIsEnabled
            }
            // Title and icon depend only on the item itself (17 = 16|1), so enabled or count
            // changes leave them alone; with a null item they stay null and 0.
            if ((dirtyFlags and 17L) != 0L) {
                if (settingsItem != null) {
                    settingsItemTitle = settingsItem.title
                    settingsItemIcon = settingsItem.icon
                }
            }
            // For example, activeCount 3 picks the plural form for 3 and formats it with 3; a null
            // item formats with 0.
            if ((dirtyFlags and 25L) != 0L) {
                settingsItemActiveCount = settingsItem?.activeCount ?: 0
                activeCountText.resources.getQuantityString(R.plurals.numberOfActiveFunctions, settingsItemActiveCount, settingsItemActiveCount)
                activeCountString = activeCountText.resources.getQuantityString(R.plurals.numberOfActiveFunctions, settingsItemActiveCount, settingsItemActiveCount)
            }
        }
        // True only when the item is enabled and its count is above zero, e.g. enabled with count
        // 2 gives true, while count 0 or a disabled item gives false.
        val settingsItemActiveCountGt0 = (dirtyFlags and 64L) != 0L && (settingsItem?.activeCount ?: settingsItemActiveCount) > 0
        // the active count is only shown for enabled items
        if ((dirtyFlags and 29L) != 0L && settingsItemIsEnabled) {
            activeCountVisible = settingsItemActiveCountGt0
        }
        if ((dirtyFlags and 21L) != 0L) {
            icon.isEnabled = settingsItemIsEnabled
            rootLayout.isEnabled = settingsItemIsEnabled
            activeCountText.isEnabled = settingsItemIsEnabled
            subtitleText.isEnabled = settingsItemIsEnabled
            // The subtitle is the reverse of the other views: it is visible only while the item is
            // disabled.
            Helpers.id.setVisibleOrGone(subtitleText, settingsItemIsDisabled)
            title.isEnabled = settingsItemIsEnabled
        }
        if ((dirtyFlags and 17L) != 0L) {
            setImageResourceSafe(icon, settingsItemIcon)
            val titleText = settingsItemTitle?.resolve(title.resources)
            // only replace the text when it actually changed
            if (title.text != titleText) {
                title.setTextKeepState(titleText)
            }
        }
        // Bit 16 is set only by invalidateAll, so the listener is attached on a full refresh and
        // not on plain item changes.
        if ((dirtyFlags and 16L) != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 25L) != 0L) {
            TextViewBindingAdapter.setText(activeCountText, activeCountString)
        }
        // Runs whenever the count visibility could change; for a disabled item activeCountVisible
        // keeps its false default and the count text is hidden.
        if ((dirtyFlags and 29L) != 0L) {
            Helpers.id.setVisibleOrGone(activeCountText, activeCountVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if(mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll(): Unit {
        synchronized(this) {
            // Assigns rather than ORs, since bit 16 alone already makes every block in
            // executeBindings run.
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the item and slot 1 the view model; a true result is what leads to a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeSettingsItem((`object` as SettingsItem?), fieldId)
            1 -> onChangeViewModel((`object` as SettingsViewModel?), fieldId)
            else -> false
        }
    }

    private fun onChangeSettingsItem(settingsItem: SettingsItem?, fieldId: Int): Boolean {
        // whole item changed
        if(fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        // enabled state changed
        if(fieldId == BR.enabled) {
            synchronized(this) {
                // Bit 4 reruns the enabled, subtitle and count-visibility blocks but not the title
                // or icon.
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        // active count changed
        if(fieldId == BR.activeCount) {
            synchronized(this) {
                // Bit 8 reformats the count text and rechecks its visibility.
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * No block in executeBindings tests bit 2; the view model is read from mViewModel only when a
     * click happens.
     */
    private fun onChangeViewModel(viewModel: SettingsViewModel?, fieldId: Int): Boolean {
        if(fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }
}
