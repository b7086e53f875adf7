/*
 * Completion handler for AsyncListPartition jobs: it runs updateCallback on normal completion and
 * logs any failure or cancellation cause.
 */
package com.torvoro.android.ui.events

import timber.log.Timber

class CurrentUpdateJobCallback(
    private val partition: AsyncListPartition<*>
): (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        if (t == null) {
            partition.updateCallback?.invoke()
        } else {
            // The job failed or was cancelled
            Timber.e(t)
        }
    }
}
