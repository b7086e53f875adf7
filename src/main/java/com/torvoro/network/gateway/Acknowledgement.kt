package com.torvoro.network.gateway

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Answers one event or action by its id. Status 0 means it was accepted; the client sends 1 for
 * an action it could not run. The server explains a refusal in error.
 */
data class Acknowledgement
@JsonCreator
constructor(
    @JsonProperty("id") val id: Long,
    @JsonProperty("status") val status: Int,
    @JsonProperty("error") val error: ResponseError? = null
) : Request, Response {

    @JsonIgnore
    fun isSuccess(): Boolean = status == 0 && error == null

    companion object {
        /**
         * Stands in for the acknowledgement of an event that got no valid answer, so it can be
         * tried again later.
         */
        @JvmField
        val TEMPORARY_ERROR = Acknowledgement(-1L, -1)

        @JvmStatic
        fun empty(): Acknowledgement = TEMPORARY_ERROR
    }
}
