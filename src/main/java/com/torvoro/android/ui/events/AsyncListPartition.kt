/*
 * Debounces updates of a DiffObservableList by cancelling the pending job on each call and
 * launching a new one in the given scope. If the shown list is within limit and the new list
 * exceeds it, only the first limit items are shown; otherwise the whole list is shown. The full
 * new list is copied into items on the main thread, and CurrentUpdateJobCallback fires
 * updateCallback only for jobs that finish without error or cancellation.
 */
package com.torvoro.android.ui.events

import com.rallemex.teagger.ui.calculateDiffAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class AsyncListPartition<T>(
    private val limit: Int,
    private val scope: CoroutineScope
) {

    private val items = ArrayList<T>()
    private var currentUpdateJob: Job? = null
    var updateCallback: (() -> Unit)? = null

    fun updateAsync(diffList: DiffObservableList<T>, newList: List<T>, delayMillis: Long = 0L) {
        // The finished job is never cleared, so this is true for every call after the first, and
        // only the very first update skips the delay.
        val hasDelay = currentUpdateJob != null
        currentUpdateJob?.cancel()

        currentUpdateJob = null
        currentUpdateJob = debounceUpdateCoroutine(hasDelay, delayMillis, diffList, newList).apply {
            // A cancelled job completes with a CancellationException, so only a job that runs to
            // the end triggers updateCallback.
            invokeOnCompletion(CurrentUpdateJobCallback(this@AsyncListPartition))
            start()
        }
    }

    private fun debounceUpdateCoroutine(hasDelay: Boolean, delayMillis: Long, diffList: DiffObservableList<T>, newList: List<T>) = scope.launch {
        if (hasDelay) {
            delay(delayMillis)
        }
        // The whole list is diffed unless the shown list is within the limit and the new one exceeds it
        when {
            diffList.size > limit -> {
                update(diffList, newList, newList)
            }
            newList.size <= limit -> {
                update(diffList, newList, newList)
            }
            limit < 0 -> {
                update(diffList, newList, newList)
            }
            else -> {
                // With limit 20, a shown list of 10 and a new list of 50 end up showing 20; a
                // shown list of 25 shows all 50.
                val firstElements = newList.take(limit)

                update(diffList, newList, firstElements)
            }
        }
    }

    private suspend fun update(diffList: DiffObservableList<T>, capturedList: List<T>, newList: List<T>) {
        // The diff is taken against the list to show, which may be the truncated one, not
        // capturedList.
        val diff = diffList.calculateDiffAsync(newList)

        diffList.update(newList, diff)

        if (items !== capturedList) {
            withContext(Dispatchers.Main) {
                items.clear()
                items.addAll(capturedList)
            }
        }
    }
}
