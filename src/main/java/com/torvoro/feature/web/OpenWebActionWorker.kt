package com.torvoro.feature.web

import android.content.Intent
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.feature.web.ui.WebViewActivity
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.WebEvent

/**
 * Input must carry a "url" field that deserializes into Options.
 */
class OpenWebActionWorker: ActionWorker<OpenWebActionWorker.Options>(Options::class.java) {

    override val actionType: String
        get() = "open_browser"
    override val isEnabled: Boolean
        get() = Preferences.WebPreference.isOpenWebsite

    override suspend fun perform(params: Params): WebEvent {
        return WebEvent(params.actionId, ActionEvent.Web.Action.Open, params.options.url)
    }

    override suspend fun onProcessed(event: Event) {
        // Relies on perform always returning a WebEvent; any other event type throws
        // ClassCastException here.
        event as WebEvent
        context.run {
            Intent(this, WebViewActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(WebViewActivity.EXTRA_URL, event.url)
                .setAction(WebViewActivity.ACTION_OPEN_WEB)
                .also { startActivity(it) }
        }
    }

    /**
     * "url" is a required, non-null JSON field.
     */
    data class Options @JsonCreator constructor(
        @param:JsonProperty("url") @field:JsonProperty("url") val url: String
    )
}
