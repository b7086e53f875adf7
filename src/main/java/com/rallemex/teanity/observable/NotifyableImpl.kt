package com.rallemex.teanity.observable

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.databinding.library.baseAdapters.BR

/**
 * The default [Notifyable], meant for delegation: `class Item : Notifyable by NotifyableImpl()`.
 * The registry is created with the first callback, so objects nobody binds to stay light.
 */
class NotifyableImpl : Notifyable {

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        synchronized(this) {
            val registry = callbacks ?: PropertyChangeRegistry().also { callbacks = it }
            registry.add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        synchronized(this) {
            callbacks?.remove(callback)
        }
    }

    override fun notifyChange(sender: Observable) {
        // Field id 0 (BR._all) tells the bindings that every property changed.
        notifyPropertyChanged(sender, BR._all)
    }

    override fun notifyPropertyChanged(sender: Observable, fieldId: Int) {
        val registry = synchronized(this) { callbacks } ?: return
        registry.notifyCallbacks(sender, fieldId, null)
    }
}
