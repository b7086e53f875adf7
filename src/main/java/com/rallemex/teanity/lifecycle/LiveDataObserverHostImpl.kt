package com.rallemex.teanity.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The default [LiveDataObserverHost], meant for delegation. LiveData is observed forever, so
 * [observe] and [clearObservers] must run on the main thread.
 */
class LiveDataObserverHostImpl : LiveDataObserverHost {

    private val observers = mutableListOf<Registration<*>>()

    private class Registration<T>(val liveData: LiveData<T>, val observer: Observer<T>) {
        fun remove() = liveData.removeObserver(observer)
    }

    override fun <T> LiveData<T>.observe(observer: (T) -> Unit) {
        val registration = Registration(this, Observer<T> { observer(it) })
        synchronized(observers) { observers.add(registration) }
        observeForever(registration.observer)
    }

    override fun clearObservers() {
        val registrations = synchronized(observers) {
            observers.toList().also { observers.clear() }
        }
        registrations.forEach { it.remove() }
    }
}
