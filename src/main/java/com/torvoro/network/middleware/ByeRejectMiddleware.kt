/*
 * Rewrites responses: a Bye becomes an Invalid that wraps a NetworkGlobalError built from the
 * Bye's error. Packets and any other responses pass through unchanged.
 */
package com.torvoro.network.middleware

import com.torvoro.network.Gateway
import com.torvoro.network.NetworkGlobalError
import com.torvoro.network.gateway.Bye
import com.torvoro.network.gateway.Invalid
import com.torvoro.network.gateway.Response
import com.torvoro.network.protocol.Packet

internal class ByeRejectMiddleware: Gateway.OutputMiddleware {
    override fun transformPacket(packet: Packet): Packet = packet
    override fun transformResponse(response: Response): Response {
        return if (response is Bye)
            Invalid(NetworkGlobalError(response.error))
        else
            response
    }
}
