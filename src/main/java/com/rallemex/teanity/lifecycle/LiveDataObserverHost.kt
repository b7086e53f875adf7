package com.rallemex.teanity.lifecycle

import androidx.lifecycle.LiveData

/**
 * Observes LiveData where no LifecycleOwner exists (services, widget factories, view models).
 * Observers stay until [clearObservers] is called, which the host must do when it goes away.
 */
interface LiveDataObserverHost {

    fun <T> LiveData<T>.observe(observer: (T) -> Unit)

    /**
     * Removes every observer added through this host. Call it on the main thread.
     */
    fun clearObservers()
}
