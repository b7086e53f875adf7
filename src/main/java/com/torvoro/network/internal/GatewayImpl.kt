/*
 * Wraps a DatagramSocket so callers exchange Packet objects and decoded Response values instead of
 * raw bytes, with middleware chains from the collector applied in each direction. open must
 * succeed before send or receive, because both check the isOpen flag; close clears it. Received
 * bytes are split into header and payload, passed through the output middlewares' transformPacket,
 * decoded according to the header type, then passed through their transformResponse. Outgoing
 * Request payloads go through the input middlewares' transformRequest, then every packet goes
 * through their transformPacket before being written.
 */
package com.torvoro.network.internal

import com.fasterxml.jackson.core.io.JsonEOFException
import com.fasterxml.jackson.databind.ObjectMapper
import com.torvoro.network.Gateway
import com.torvoro.network.MiddlewareCollector
import com.torvoro.network.NetworkCloseable
import com.torvoro.network.NetworkOpenable
import com.torvoro.network.gateway.Acknowledgement
import com.torvoro.network.gateway.Action
import com.torvoro.network.gateway.Bye
import com.torvoro.network.gateway.Invalid
import com.torvoro.network.gateway.Request
import com.torvoro.network.gateway.Response
import com.torvoro.network.gateway.Welcome
import com.torvoro.network.protocol.Packet
import com.torvoro.network.protocol.PacketHeader
import com.torvoro.network.protocol.PacketType
import timber.log.Timber
import java.io.InvalidObjectException

class GatewayImpl(
    private val socket: DatagramSocket,
    private val mapper: ObjectMapper,
    collector: MiddlewareCollector
) : Gateway {

    /**
     * Set only by a successful open and checked by require in send and receive, which throw
     * IllegalArgumentException while it is false.
     */
    private var isOpen: Boolean = false

    /**
     * toList copies the lists at construction, so middlewares added to the collector afterwards
     * are not used by this gateway.
     */
    private val inputMiddlewares: List<Gateway.InputMiddleware> = collector.inputMiddlewares.toList()
    private val outputMiddlewares: List<Gateway.OutputMiddleware> = collector.outputMiddlewares.toList()

    override suspend fun close(): NetworkCloseable.CloseResult {
        val result = socket.close()
        // Cleared whatever the close result is, so a failed close still blocks further send and
        // receive calls.
        isOpen = false

        return result
    }

    override suspend fun open(): NetworkOpenable.OpenResult {
        val result = socket.open()

        if (result.isSuccess())
            isOpen = true

        return result
    }

    override suspend fun receive(): Response {
        require(isOpen) { "Use .use {} shorthand to operate the Gateway" }

        val data = socket.receive()

        // The first 6 bytes hold the header, the rest is the payload
        var packet = Packet(
            PacketHeader(data),
            data.sliceArray(6 until data.size)
        )

        for (middleware in outputMiddlewares) {
            Timber.tag("Network").d("← Middleware (${middleware::class.java.simpleName}) processes response")
            // A null from any middleware ends the chain at once and returns Invalid instead of
            // throwing, so later middlewares never see the packet.
            packet = middleware.transformPacket(packet) ?: return Invalid(InvalidObjectException("Middleware rejected response"))
        }

        Timber.tag("Network").d("← Incoming Packet\n$packet")

        // Decode failures, such as an unknown type or malformed JSON, become Invalid rather than
        // propagating. Only a successful response is folded through transformResponse, in list
        // order.
        return runCatching { fromPacket(packet) }
            .fold(
                onSuccess = { response ->
                    outputMiddlewares.fold(response) { transformed, middleware ->
                        middleware.transformResponse(transformed)
                    }
                },
                onFailure = { error -> Invalid(error) }
            )
    }

    override suspend fun send(packet: Packet) {
        require(isOpen) { "Use .use {} shorthand to operate the Gateway" }

        var outgoingPacket = packet

        (packet.data as? Request)
            ?.let { request ->
                if (inputMiddlewares.isNotEmpty())
                    // Each middleware gets the previous one's result. If the final request is
                    // Invalid, send returns without writing anything; for example, when the second
                    // of two middlewares yields Invalid, no bytes go out.
                    inputMiddlewares
                        .fold(request) { transformed, middleware ->
                            middleware.transformRequest(transformed)
                        }
                        .let { request ->
                            if (request is Invalid)
                                return

                            Packet(outgoingPacket.header, request)
                        }
                        .let { packetTransformed ->
                            outgoingPacket = packetTransformed
                        }
            }

        // This packet-level chain runs for every packet, including ones whose data is not a
        // Request.
        var processedPacket = outgoingPacket

        for (middleware in inputMiddlewares) {
            Timber.tag("Network").d("→ Middleware (${middleware::class.java.simpleName}) processes request")
            processedPacket = middleware.transformPacket(processedPacket) ?: run {
                Timber.tag("Network").w("Middleware rejected the request")
                return
            }
        }

        val bytes = processedPacket.toBytes()

        // Logs outgoingPacket, so changes made by transformPacket do not appear in this log line.
        Timber.tag("Network").d("→ Outgoing Packet\n$outgoingPacket")

        socket.send(bytes).also {
            // Throws IllegalArgumentException if the socket reports a byte count different from
            // the packet length.
            require(it == bytes.size)
        }
    }

    /**
     * The header type picks the target class; any other type throws, which receive turns into
     * Invalid.
     */
    private suspend fun fromPacket(packet: Packet): Response = when (packet.header.type) {
        PacketType.RECEPTION -> mapper.readValue(packet.toBytes(), Acknowledgement::class.java)
        // Only an end-of-input parse error falls back to a default Welcome; any other parse error
        // still propagates.
        PacketType.CONNECTION_OPEN -> try {
            mapper.readValue(packet.toBytes(), Welcome::class.java)
        } catch (e: JsonEOFException) {
            // We can omit the data part in welcome packet
            Welcome()
        }
        PacketType.CONNECTION_CLOSE -> try {
            mapper.readValue(packet.toBytes(), Bye::class.java)
        } catch (e: JsonEOFException) {
            // We can omit the data part in bye packet
            Bye()
        }
        PacketType.PAYLOAD_DATA -> mapper.readValue(packet.toBytes(), Action::class.java)
        else -> throw IllegalArgumentException("Type is illegal")
    }
}
