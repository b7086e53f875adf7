/*
 * Schedules CoroutineSyncWorker through WorkManager and passes the sync kind as
 * INPUT_DATA_SYNC_TYPE: 1 for the periodic job, and 3 or 2 for one-off runs from setSyncEnabled.
 * The periodic job requires a connected network, while one-off requests carry no constraints.
 */
package com.torvoro.android.model.synchronization

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.torvoro.data.sync.Sync
import java.util.concurrent.TimeUnit

/**
 * This class starts scheduled or enqueue tasks.
 */
class Synchronization(private val context: Context) : Sync {

    /**
     * Starts periodic task that synchronise data between server and database.
     */
    override fun performSync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData: Data = Data.Builder().putInt(
            "INPUT_DATA_SYNC_TYPE",
            1
        ).build()

        val workRequest =
            PeriodicWorkRequest.Builder(
                CoroutineSyncWorker::class.java,
                4, TimeUnit.HOURS
            )
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag("sync_global")
                .build()

        // The unique name together with KEEP means repeated performSync calls leave an already
        // scheduled periodic job untouched rather than restarting its four-hour interval.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                CoroutineSyncWorker::class.java.name,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
    }

    /**
     * Starts synchronise data between app and server. It start oneTime task.
     */
    override fun setSyncEnabled(enabled: Boolean) {
        // Passing true sends type 3, which the worker runs as a forced full sync; passing false
        // still enqueues a non-forced one-time sync rather than stopping anything.
        if (enabled) {
            val inputData: Data =
                Data.Builder().putInt("INPUT_DATA_SYNC_TYPE", 3)
                    .build()
            enqueueWork(inputData)
        } else {
            val inputData: Data =
                Data.Builder().putInt("INPUT_DATA_SYNC_TYPE", 2)
                    .build()
            enqueueWork(inputData)
        }
    }

    fun enqueueWork(inputData: Data) {
        // This is not unique work, so each call enqueues another run; the "sync_global" tag groups
        // these runs with the periodic job for WorkManager tag queries.
        val worker = OneTimeWorkRequest.Builder(CoroutineSyncWorker::class.java)
            .setInputData(inputData)
            .addTag("sync")
            .addTag("sync_global")
            .build()
        WorkManager.getInstance(context).enqueue(worker)
    }
}
