package com.rallemex.teanity.viewevent

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Wraps [contract] so its result can be awaited: launch through [SuspendingResult.launcher], then
 * await [SuspendingResult.response]. Each launch starts a new response, so one registration
 * serves any number of requests, one at a time.
 */
class SuspendingActivityResultContract<I, O>(
    private val contract: ActivityResultContract<I, O>
) : ActivityResultContract<I, O>() {

    private var pending = CompletableDeferred<O>()

    override fun createIntent(context: Context, input: I): Intent =
        contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // The registry asks this first on every launch, so this is where a launch begins.
        pending = CompletableDeferred()
        return contract.getSynchronousResult(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): O =
        contract.parseResult(resultCode, intent)

    /**
     * The result callback given to registerForActivityResult.
     */
    fun onResult(result: O) {
        pending.complete(result)
    }

    inner class SuspendingResult(val launcher: ActivityResultLauncher<I>) {
        /**
         * The answer to the latest launch; read it after launching.
         */
        val response: Deferred<O>
            get() = pending
    }
}
