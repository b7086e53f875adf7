package com.torvoro.network;

import com.torvoro.network.gateway.Request;
import com.torvoro.network.gateway.Response;
import com.torvoro.network.protocol.Packet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are Kotlin suspend functions. They return either the result or the
 * coroutine suspension marker.
 */
public interface Gateway extends NetworkOpenable, NetworkCloseable {

    /**
     * Send a packet via network
     *
     * @param packet Packet to send
     */
    Object send(Packet packet, Continuation<? super Unit> cont);

    /**
     * Receive a response from network
     */
    Object receive(Continuation<? super Response> cont);

    /**
     * Each hook returns the value passed on, which may replace the one received.
     */
    interface InputMiddleware {
        Request transformRequest(Request request);

        Packet transformPacket(Packet packet);
    }

    interface OutputMiddleware {
        Packet transformPacket(Packet packet);

        Response transformResponse(Response response);
    }
}
