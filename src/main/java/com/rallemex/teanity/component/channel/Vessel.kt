package com.rallemex.teanity.component.channel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Carries [Sailor]s from whoever [push]es them to every open [flow]. Each flow is its own
 * unbounded channel, so a slow receiver never holds up the sender or the other receivers.
 */
class Vessel<T : Vessel.Sailor> {

    /**
     * Marks what a [Vessel] carries.
     */
    interface Sailor

    private val channels = mutableListOf<Channel<T>>()
    private var last: T? = null

    fun push(sailor: T) {
        synchronized(channels) {
            last = sailor
            channels.forEach { it.trySend(sailor) }
        }
    }

    /**
     * Opens a receiver for the sailors pushed from now on; with [withLast] it first gets the one
     * pushed last, if any. Cancelling the receiver closes it.
     */
    fun flow(withLast: Boolean): ReceiveChannel<T> {
        val channel = Channel<T>(Channel.UNLIMITED)
        synchronized(channels) {
            if (withLast) last?.let { channel.trySend(it) }
            channels.add(channel)
        }
        channel.invokeOnClose {
            synchronized(channels) { channels.remove(channel) }
        }
        return channel
    }
}
