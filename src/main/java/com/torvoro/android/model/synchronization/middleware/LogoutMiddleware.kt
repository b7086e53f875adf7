/*
 * Watches gateway responses for a Bye that carries either of two specific error codes. On such a
 * Bye it clears app data and hands back an Invalid response instead. Every other response, and
 * every packet, passes through unchanged.
 */
package com.torvoro.android.model.synchronization.middleware

import com.torvoro.android.MyApp
import com.torvoro.network.Gateway
import com.torvoro.network.gateway.Bye
import com.torvoro.network.gateway.Invalid
import com.torvoro.network.gateway.Response
import com.torvoro.network.protocol.Packet

class LogoutMiddleware : Gateway.OutputMiddleware {
    override fun transformResponse(response: Response): Response {
        return when (response) {
            is Bye -> if ("IM404" == response.error?.code || "IM484" == response.error?.code) {
                // log out and replace the response with an invalid one
                MyApp.clearData(2)
                Invalid(IllegalStateException(""))
            } else {
                response
            }
            else -> response
        }
    }

    /**
     * Only responses are inspected, so packets are returned exactly as given.
     */
    override fun transformPacket(packet: Packet): Packet {
        return packet
    }
}
