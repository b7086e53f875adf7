package com.torvoro.network

import com.torvoro.network.gateway.Request
import com.torvoro.network.gateway.Response
import com.torvoro.network.protocol.Packet

/**
 * send and receive are suspend functions. Seen from Java they take a Continuation and return either
 * the result or the coroutine suspension marker.
 */
interface Gateway : NetworkOpenable, NetworkCloseable {

    /**
     * Send a packet via network
     *
     * @param packet Packet to send
     */
    suspend fun send(packet: Packet)

    /**
     * Receive a response from network
     */
    suspend fun receive(): Response

    /**
     * Each hook returns the value passed on, which may replace the one received. A null packet
     * rejects it.
     */
    interface InputMiddleware {
        fun transformRequest(request: Request): Request

        fun transformPacket(packet: Packet): Packet?
    }

    interface OutputMiddleware {
        fun transformPacket(packet: Packet): Packet?

        fun transformResponse(response: Response): Response
    }
}
