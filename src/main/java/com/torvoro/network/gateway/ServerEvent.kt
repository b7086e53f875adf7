/*
 * Describes an event request for the server, serialized by Jackson as id, type, bundle and created
 * timestamp. Events built from an Event take their timestamp from its createdDate, and subclasses
 * of ServerBundle supply the payload.
 */
package com.torvoro.network.gateway

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.Event
import java.util.Date

data class ServerEvent
@JsonCreator
constructor(
    @JsonProperty("id") val id: Long,
    @JsonProperty("type") val type: String,
    @JsonProperty("bundle") val bundle: ServerBundle,
    @JsonProperty("metadata") val metadata: Metadata
) : Request {
    // Takes the current value of the persisted event counter and advances it
    constructor(type: String, event: Event, bundle: ServerBundle) : this(
        Preferences.Config.currentId++, type, bundle, Metadata(event.createdDate)
    )

    data class Metadata
    @JsonCreator
    constructor(@JsonProperty("created") val createdAt: Date) {
        // Lets callers pass epoch milliseconds.
        constructor(createdAt: Long) : this(Date(createdAt))
    }

    abstract class ServerBundle {
        /**
         * Left out of both JSON output and input.
         */
        @JsonIgnore
        var postFix: String? = null
    }
}
