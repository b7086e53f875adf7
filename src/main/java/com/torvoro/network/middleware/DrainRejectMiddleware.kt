/*
 * Filters packets: a header of type DRAINED yields null, and any other packet is returned as is.
 * Responses are never changed.
 */
package com.torvoro.network.middleware

import com.torvoro.network.Gateway
import com.torvoro.network.gateway.Response
import com.torvoro.network.protocol.Packet
import com.torvoro.network.protocol.PacketHeader

internal class DrainRejectMiddleware: Gateway.OutputMiddleware {
    override fun transformPacket(packet: Packet): Packet? {
        return if (packet.header.type == PacketHeader.Type.DRAINED)
            null
        else
            packet
    }
    override fun transformResponse(response: Response): Response = response
}
