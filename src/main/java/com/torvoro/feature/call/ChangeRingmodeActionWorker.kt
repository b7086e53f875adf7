/*
 * Sets the device ringer mode from an integer option and reports the outcome as a RingmodeEvent.
 * perform maps the option to a RingmodeEvent.Mode, refuses silent mode while notification policy
 * access is missing, then writes AudioManager.ringerMode. isEnabled follows the call preference
 * for changing the ringmode.
 */
package com.torvoro.feature.call

import com.torvoro.android.Helpers
import android.media.AudioManager
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.RingmodeEvent

class ChangeRingmodeActionWorker :
    ActionWorker<ChangeRingmodeActionWorker.Options>(
        Options::class.java
    ) {

    override val actionType: String
        get() = "change_ringmode"

    override val isEnabled: Boolean
        get() = Preferences.CallPreference.isChangeRingmode

    override suspend fun perform(params: Params): Event {
        // first throws NoSuchElementException when no Mode has a matching modeInt, so an unknown
        // value fails the action before the audio settings are touched.
        val mode = RingmodeEvent.Mode.values().first { it.modeInt == params.options.mode }

        // silent mode can only be set with notification policy access
        if (!Helpers.id.hasNotificationPolicyAccess(context) && mode == RingmodeEvent.Mode.SILENT) {
            throw IllegalStateException("App requires notification policy access permission to set ringmode to silent")
        }

        // If the AudioManager service is null, the safe call skips the assignment, but the event
        // is still returned.
        context.getSystemService(AudioManager::class.java)?.ringerMode = mode.modeInt
        return RingmodeEvent(params.actionId, mode)
    }

    data class Options @JsonCreator constructor(
        @param:JsonProperty("mode") @field:JsonProperty("mode") val mode: Int
    ) {
        /**
         * The no-argument constructor defaults mode to 0 when the JSON gives no value.
         */
        @JsonCreator
        constructor() : this(0)
    }
}
