package com.torvoro.android.model.synchronization

import timber.log.Timber

/**
 * Logs the summary of the [jobName] execution.
 */
class JobSuccessCounter(val jobName: String) {
    var successCount: Int = 0
    var failureCount: Int = 0

    fun logSummary() {
        // With no successes and no failures, only a short notice is logged.
        if (successCount == 0 && failureCount == 0) Timber.tag("Network").i("• No ${jobName}s logged")
        else Timber.tag("Network")
            .i("• No. of ${jobName}s executed: $successCount. Failed: $failureCount")
    }
}
