/*
 * Passes each built report Intent to the view model, wrapped as a StartIntentEvent.
 */
package com.torvoro.android.ui.settings.log

import android.content.Intent

class ReportIntentPublisher(private val viewModel: LogViewModel) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        viewModel.publish(LogActivity.StartIntentEvent(intent))
    }
}
