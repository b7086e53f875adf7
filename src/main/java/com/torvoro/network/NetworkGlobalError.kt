/*
 * An IOException carrying an optional ResponseError, which defaults to null.
 */
package com.torvoro.network

import com.torvoro.network.gateway.ResponseError
import java.io.IOException

data class NetworkGlobalError(
        val error: ResponseError? = null
) : IOException()
