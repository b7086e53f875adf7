package com.torvoro.feature.web

import android.content.Intent
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.feature.web.ui.WebViewActivity
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.WebEvent

/**
 * Takes no options; the input type is Any.
 */
class CloseWebActionWorker: ActionWorker<Any>(Any::class.java) {

    override val actionType: String
        get() = "close_browser"
    override val isEnabled: Boolean
        get() = Preferences.WebPreference.isCloseWebsite


    override suspend fun perform(params: Params): WebEvent {
        // A close action carries no URL.
        return WebEvent(params.actionId, ActionEvent.Web.Action.Close)
    }

    /**
     * NEW_TASK is needed because the activity is started from a non-Activity context.
     */
    override suspend fun onProcessed(event: Event) {
        context.run {
            Intent(this, WebViewActivity::class.java)
                .setAction(WebViewActivity.ACTION_CLOSE_WEB)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .also { startActivity(it) }
        }
    }
}
