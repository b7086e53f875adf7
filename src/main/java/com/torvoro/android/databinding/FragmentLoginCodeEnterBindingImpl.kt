/*
 * Binds a login code entry screen to a LoginCodeState.Enter and a LoginCodeViewModel through the
 * Android data binding library. Setters and field-change callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, then
 * updates only the views whose inputs changed. Typed text flows back through codeInverseListener
 * into the state's code, and the submit button reaches the view model's submitCode through
 * onViewClick. Bit 0x10 marks a full bind, when the tint, text watcher and click listener are
 * attached.
 */
package com.torvoro.android.databinding

import com.torvoro.feature.photo.setViewBackgroundTint
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.ui.login.LoginCodeState
import com.torvoro.android.ui.login.LoginCodeViewModel
import androidx.core.view.isVisible

class FragmentLoginCodeEnterBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) :
    FragmentLoginCodeEnterBinding(component, view, 2, bindings[1] as TextInputEditText?, bindings[4] as TextInputLayout?, bindings[2] as MaterialButton?, bindings[0] as ScrollView?, bindings[3] as ProgressBar?),
    OnClickListener.Listener {

    /**
     * Slot indices in mapBindings match the superclass arguments: 0 is the root ScrollView, 1 the
     * input, 2 the submit button, 3 the progress bar, and 4 the code_wrapper layout found through
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))

    /**
     * Called on each edit by the text watcher attached in executeBindings; it copies the input
     * text into the current Enter state and does nothing while no state is set.
     */
    var codeInverseListener: InverseBindingListener = object : InverseBindingListener {

        override fun onChange() {
            val codeValue = TextViewBindingAdapter.getTextString(codeInput)
            val enter = mEnterState
            if (enter != null) {
                enter.code = codeValue
            }
        }

    }
    /**
     * Bits: 0x1 state object, 0x2 view model, 0x4 code, 0x8 logging-in flag, 0x10 full bind; 0x20
     * and 0x40 are set only inside executeBindings to record whether the code has 32 characters.
     * The all-ones start value is replaced with 0x10 by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L

    val button: View.OnClickListener

    init {
        codeInput.tag = null
        submitButton.tag = null
        scrollView.tag = null
        progressBar.tag = null
        view.setTag(R.id.dataBinding, this)
        // Source id 1 is the only click id in this binding, so onViewClick does not look at
        // sourceId.
        button = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Returns true for the two known variable ids; the return inside the inline also block makes
     * the whole method return false for any other id.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = true.also {
        when (variableId) {
            BR.state -> setEnterState(value as LoginCodeState.Enter?)
            BR.viewModel -> setViewModel(value as LoginCodeViewModel?)
            else -> return false
        }
    }

    override fun setEnterState(enterState: LoginCodeState.Enter?) {
        // Registering under local id 0 makes this state's property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, enterState)
        this.mEnterState = enterState
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(BR.state)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: LoginCodeViewModel?) {
        updateRegistration(1, viewModel)
        this.mViewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Submits the state's current code only when both a view model and a state are set; otherwise
     * the click is dropped.
     */
    override fun onViewClick(sourceId: Int, view: View) {
        mViewModel?.also { vm ->
            mEnterState?.also { es -> vm.submitCode(es.code) }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags in one locked step means changes arriving during binding
        // set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val enterState = this.mEnterState
        var codeLengthIs32Field = false
        var enterStateCode: String? = null
        var enterStateIsLoggingIn = false
        var enterStateIsLoggingInInverse = false
        var setCodeInverse = false
        if ((dirtyFlags and 0x1dL) != 0L) {
            enterStateCode = enterState?.code
            // A null code counts as length 0. Example: a 32-character code sets 0x40, a
            // 31-character code sets 0x20.
            val codeLengthIs32 = (enterStateCode?.length ?: 0) == 32
            if ((dirtyFlags and 0x1dL) != 0L) {
                if (codeLengthIs32) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            if ((dirtyFlags and 0x19L) != 0L && enterState != null) {
                enterStateIsLoggingIn = enterState.isLoggingIn
            }
            codeLengthIs32Field = codeLengthIs32
        }
        // The logging-in inverse is computed only under 0x40; with a short code it stays false, so
        // the submit button ends up disabled whatever isLoggingIn is.
        if ((dirtyFlags and 0x40L) != 0L) {
            if (enterState != null) {
                enterStateIsLoggingIn = enterState.isLoggingIn
            }
            enterStateIsLoggingInInverse = !enterStateIsLoggingIn
        }
        if ((dirtyFlags and 0x1dL) != 0L && codeLengthIs32Field) {
            setCodeInverse = enterStateIsLoggingInInverse
        }
        // These are attached only on a full bind, not each time a value changes.
        if ((dirtyFlags and 0x10L) != 0L) {
            setViewBackgroundTint(codeInput, R.color.color_on_primary_surface_translucent)
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, codeInverseListener)
            submitButton.setOnClickListener(button)
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, enterStateCode)
        }
        if ((dirtyFlags and 0x1dL) != 0L) {
            // submit is enabled only for a full-length code while not logging in
            submitButton.isEnabled = setCodeInverse
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            progressBar.isVisible = enterStateIsLoggingIn
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, but 0x10 lies inside every input mask that executeBindings
        // checks, so every view is refreshed.
        synchronized(this) { dirtyFlags = 0x10L }
        super.requestRebind()
    }

    /**
     * Routes observer callbacks by registration slot: 0 for the state, 1 for the view model; a
     * true result asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeEnterState(`object` as LoginCodeState.Enter?, fieldId)
            1 -> return onChangeViewModel(`object` as LoginCodeViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeEnterState(enterState: LoginCodeState.Enter?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                return true
            }
            // code
            BR.code -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
                return true
            }
            // logging in
            BR.loggingIn -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                return true
            }
        }
        return false
    }

    /**
     * Only a whole-object change is tracked for the view model; its individual properties are not.
     */
    private fun onChangeViewModel(viewModel: LoginCodeViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                return true
            }
        }
        return false
    }

    companion object {

        /**
         * Puts the code_wrapper view into binding slot 4 so mapBindings can hand it to the
         * superclass as the TextInputLayout.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().also { it.put(R.id.code_wrapper, 4) }

    }
}
