package com.rallemex.teanity.observable

import androidx.databinding.Observable

/**
 * A data-binding [Observable] that can tell its callbacks about changes. The sender is passed in,
 * because a class that delegates to [NotifyableImpl] must report itself, not the delegate, or
 * data binding ignores the change.
 */
interface Notifyable : Observable {

    /**
     * Every bound property of [sender] is read again.
     */
    fun notifyChange(sender: Observable)

    /**
     * Only the property with data-binding id [fieldId] of [sender] is read again.
     */
    fun notifyPropertyChanged(sender: Observable, fieldId: Int)
}
