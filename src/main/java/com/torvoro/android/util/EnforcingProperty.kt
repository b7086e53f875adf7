package com.torvoro.android.util

import com.rallemex.teanity.observable.Notifyable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Boolean delegate that becomes true only while condition holds, and notifies the bindings listed
 * in propertyIds.
 */
class EnforcingProperty(
    private val notifiable: Notifyable,
    private val condition: () -> Boolean,
    private val propertyIds: IntArray,
    private val onChanged: ((Boolean) -> Unit)?,
    initialValue: Boolean
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        // This runs on every accepted set, even when the value did not change.
        propertyIds.forEach { notifiable.notifyPropertyChanged(notifiable, it) }

        onChanged?.invoke(newValue)
    }

    override fun beforeChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ): Boolean {
        // A rejected change keeps the old value and skips afterChange.
        return if (newValue) {
            // Only allow the value to change when the condition is `true`.
            condition()
        } else {
            // Allow the value to be disabled at all times.
            true
        }
    }
}
