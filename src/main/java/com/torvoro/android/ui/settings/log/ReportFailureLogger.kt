/*
 * Logs any report failure's throwable at error level through Timber.
 */
package com.torvoro.android.ui.settings.log

import timber.log.Timber

object ReportFailureLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Timber.e(e)
}
