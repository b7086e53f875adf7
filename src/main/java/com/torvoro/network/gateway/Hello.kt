/*
 * Models a request that Jackson reads from JSON through the annotated constructors: a required
 * device name, plus optional update, device and csr parts. Nested types mirror nested JSON
 * objects, and Update compares its scope arrays by content.
 */
package com.torvoro.network.gateway

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Hello
@JsonCreator
constructor(
    @JsonProperty("metadata") val metadata: Metadata,
    @JsonProperty("update") val update: Update?,
    @JsonProperty("device") val device: Device?,
    @JsonProperty("csr") val csr: String?
) : Request {
    data class Metadata
    @JsonCreator
    constructor(@JsonProperty("deviceName") val deviceName: String)

    data class Update
    @JsonCreator
    constructor(
        @JsonProperty("push") val push: Push?,
        @JsonProperty("scope") val scopes: Array<String>?
    ) {
        // A data class would compare the scopes array by reference, so equal scope lists held in
        // different arrays would not match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Update

            if (push != other.push) return false
            // Scopes are compared by content; null scopes only equal null scopes
            if (!scopes.contentEquals(other.scopes)) return false

            return true
        }

        // Matches equals: start from push's hash (or 0 when push is null), then fold in the scopes
        // content hash when scopes is present; null push with null scopes gives 0.
        override fun hashCode(): Int {
            var result = push?.hashCode() ?: 0
            if (scopes != null) result = 31 * result + scopes.contentHashCode()
            return result
        }

        companion object
    }

    data class Device
    @JsonCreator
    constructor(
        @JsonProperty("appversion") val appVersion: String?,
        @JsonProperty("osversion") val osVersion: String?
    ) {
        companion object
    }

    // The JSON key gcmid fills token.
    data class Push
    @JsonCreator
    constructor(
        @JsonProperty("gcmid") val token: String?,
        @JsonProperty("method") val method: Int = 2
    ) {
        companion object
    }
}
