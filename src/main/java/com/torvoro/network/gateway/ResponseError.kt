package com.torvoro.network.gateway

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Error the server attaches to a response, such as "IM404". The code is what callers act on.
 */
data class ResponseError
@JsonCreator
constructor(
    @JsonProperty("code") val code: String? = null
)
