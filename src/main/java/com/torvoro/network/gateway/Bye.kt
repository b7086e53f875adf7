package com.torvoro.network.gateway

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The server ends the conversation. The body may be omitted, so error defaults to null.
 */
data class Bye
@JsonCreator
constructor(
    @JsonProperty("error") val error: ResponseError? = null
) : Response
