package com.torvoro.network.gateway

/**
 * Stands for a packet that could not be read, or was rejected by a middleware, in either
 * direction. It never travels over the network; error tells why.
 */
data class Invalid(
    val error: Throwable
) : Request, Response
