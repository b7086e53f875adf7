/*
 * Response whose certificate and error fields are both optional, read from the JSON keys cert and
 * error.
 */
package com.torvoro.network.gateway

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Welcome
@JsonCreator
constructor(
    @JsonProperty("cert") val certificate: String? = null,
    @JsonProperty("error") val error: ResponseError? = null
) : Response
