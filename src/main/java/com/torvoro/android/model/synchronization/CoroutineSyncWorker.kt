/*
 * Runs the WorkManager background sync job. doWork posts a start event on the RxBus and logs which
 * sync kind the input data asks for. It then hands off to trySync and posts a finished event that
 * says whether the result was a success. trySync calls the injected SyncWork, forcing a full sync
 * only for type 3, and calls itself again on one known server error code while budget remains.
 */
package com.torvoro.android.model.synchronization

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.torvoro.feature.base.rx.RxBus
import com.torvoro.feature.base.rx.SynchronizationFinished
import com.torvoro.feature.base.rx.SynchronizationStarted
import com.torvoro.network.NetworkGlobalError
import com.torvoro.network.NetworkInterruptedException
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class CoroutineSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, since the worker's constructor only receives the
     * WorkManager arguments.
     */
    private val syncWork: SyncWork by inject()
    private val rxBus: RxBus by inject()

    override suspend fun doWork(): Result {
        rxBus.post(SynchronizationStarted())
        // A missing key yields -1 and lands in the else branch; only the log label changes, as
        // trySync treats every value other than 3 as non-forced.
        val syncType = when (inputData.getInt("INPUT_DATA_SYNC_TYPE", -1)) {
            1 -> "periodic"
            2 -> "one time"
            3 -> "one time forced"
            else -> "wtf (${inputData.getInt("INPUT_DATA_SYNC_TYPE", -1)}) I'll do one time then"
        }
        Timber.tag("Network").i("↓ Sync started ($syncType) ↓")
        // Budget 3 allows three retries after the first attempt, so at most four SyncWork.start
        // calls when the known error keeps recurring.
        val result = trySync(3)
        rxBus.post(SynchronizationFinished(result is Result.Success))
        return result
    }

    suspend fun trySync(tryBudget: Int): Result {
        // Sync type 3 means a forced one-time sync
        val forceSync = inputData.getInt("INPUT_DATA_SYNC_TYPE", -1) == 3
        return try {
            syncWork.start(syncAll = forceSync)
            Result.success()
        } catch (e: NetworkInterruptedException) {
            Timber.tag("Network").w(e, "← Sync has been completed prematurely.")
            Timber.e(e)
            Timber.e(e)
            Result.failure()
        } catch (e: NetworkGlobalError) {
            // Example: starting at 3, repeated IM482 errors recurse with 2, 1, then 0; an error at
            // budget 0 returns failure.
            if (tryBudget > 0 && e.error?.code == "IM482") {
                Timber.tag("Network")
                    .i("↓ Retrying to sync due to known error ${tryBudget - 1} more times ↓")
                trySync(tryBudget - 1)
            } else {
                Timber.e(e)
                Result.failure()
            }
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation intact instead of reporting a stopped worker
            // as a failed sync.
            if (e is CancellationException) throw e
            Timber.e(e)
            Result.failure()
        }
    }
}
