package com.torvoro.android.ui.settings.log

import android.content.Intent

class LogViewModelSendReport3(private val viewModel: LogViewModel) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // The intent is published as an event; starting it is left to whoever receives it.
        viewModel.publish(LogActivity.StartIntentEvent(intent))
    }
}
