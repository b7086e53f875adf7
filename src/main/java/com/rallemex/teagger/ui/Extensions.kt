package com.rallemex.teagger.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.rallemex.teanity.databinding.ComparableRvItem
import com.rallemex.teanity.observable.Notifyable
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

/**
 * A property that tells data binding about every assignment: each of [fieldIds] is notified on
 * this object, then [onChange] gets the new value. Assigning the value it already has does
 * nothing, so an [onChange] may assign its own property (EditButtonsViewModel.buttonId).
 */
fun <T> Notifyable.bindable(
    initial: T,
    vararg fieldIds: Int,
    onChange: ((T) -> Unit)? = null
): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initial) {
    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T) = oldValue != newValue

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        fieldIds.forEach { notifyPropertyChanged(this@bindable, it) }
        onChange?.invoke(newValue)
    }
}

/**
 * The same property as [bindable], for observable list items.
 */
fun <T> Notifyable.observable(
    initial: T,
    vararg fieldIds: Int,
    onChange: ((T) -> Unit)? = null
): ReadWriteProperty<Any?, T> = bindable(initial, *fieldIds, onChange = onChange)

/**
 * An empty diffing list of comparable items, compared by their sameAs and contentSameAs.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ComparableRvItem<*>> diffListOf(): DiffObservableList<T> =
    DiffObservableList(ComparableRvItem.callback as DiffObservableList.Callback<T>)

/**
 * [DiffObservableList.calculateDiff] on a background thread, for lists too long to diff on the
 * main thread; apply the result with update(newList, diff).
 */
suspend fun <T> DiffObservableList<T>.calculateDiffAsync(newList: List<T>): DiffUtil.DiffResult =
    withContext(Dispatchers.Default) { calculateDiff(newList) }

/**
 * Focuses [view] and opens the soft keyboard for it.
 */
fun Fragment.showKeyboard(view: View) {
    view.requestFocus()
    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Closes the soft keyboard of the focused view, or of this fragment's view.
 */
fun Fragment.hideKeyboard() {
    val token = (activity?.currentFocus ?: view)?.windowToken ?: return
    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(token, 0)
}
