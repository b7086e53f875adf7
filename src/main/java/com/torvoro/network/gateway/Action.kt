package com.torvoro.network.gateway

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Work the server asks the device to do. type selects the worker (ActionWorker.actionType), id is
 * acknowledged back, and bundle holds the worker's input.
 */
data class Action
@JsonCreator
constructor(
    @JsonProperty("id") val id: Int,
    @JsonProperty("type") val type: String,
    @JsonProperty("bundle") val bundle: Map<String, Any?>? = null
) : Response, KoinComponent {

    /**
     * Reads the bundle as the worker's input class, through the same MessagePack mapper the
     * packet came through. A missing bundle gives null.
     */
    fun <T> fromJson(type: Class<T>): T = get<ObjectMapper>().convertValue(bundle, type)
}
