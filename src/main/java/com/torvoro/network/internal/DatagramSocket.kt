package com.torvoro.network.internal

import com.torvoro.network.NetworkCloseable
import com.torvoro.network.NetworkOpenable

/**
 * Both methods suspend. receive completes with the bytes read, and send completes with an Integer.
 */
interface DatagramSocket : NetworkOpenable, NetworkCloseable {
   suspend fun receive(): ByteArray

   suspend fun send(data: ByteArray): Int
}
