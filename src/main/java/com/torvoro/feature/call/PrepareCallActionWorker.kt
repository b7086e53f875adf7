package com.torvoro.feature.call

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.feature.call.core.CallIntentBuilder
import com.torvoro.feature.call.core.CallIntentBuilderImpl
import com.torvoro.feature.call.core.CallUriBuilderImpl
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.CallEvent
import com.torvoro.model.internal.event.Event

/**
 * Action call that prompts the user to simply initiate a phone call from the Phone app with a number
 * that is already filled in, and the user just needs to tap the call button.
 */
class PrepareCallActionWorker :
    ActionWorker<PrepareCallActionWorker.Options>(
        Options::class.java
    ) {

    override val actionType: String
        get() = "prepare_call"

    override val isEnabled: Boolean
        get() = Preferences.CallPreference.isPrepareCallAction

    /**
     * DIAL only opens the dialer with the number filled in. Unlike make_call, this needs no
     * CALL_PHONE permission and no contact-group check, so requiredPermissions is not overridden.
     */
    override suspend fun perform(params: Params): Event {
        // no permissions required to prepare the call

        val uri = CallUriBuilderImpl()
            .setNumber(params.options.number)
            .buildUri()

        val intent = CallIntentBuilderImpl()
            .setAction(CallIntentBuilder.Action.DIAL)
            .setUri(uri)
            .buildIntent()

        context.startActivity(intent)
        // The event reports a prepared call. Whether the user then taps call is not known here.
        return CallEvent(params.actionId, ActionEvent.Call.Action.Outgoing.Prepare, params.options.number)
    }

    data class Options @JsonCreator constructor(
        @param:JsonProperty("number") @field:JsonProperty("number") var number: String
    ) {
        @JsonCreator
        constructor() : this("")
    }

}
