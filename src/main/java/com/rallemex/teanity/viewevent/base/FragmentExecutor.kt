package com.rallemex.teanity.viewevent.base

import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * A [ViewEvent] that needs the fragment it is published to. Only a fragment runs these events.
 */
interface FragmentExecutor {

    fun invoke(fragment: Fragment)

    /**
     * Receives what [invoke] threw; by default it is logged and the fragment carries on.
     */
    fun onError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
