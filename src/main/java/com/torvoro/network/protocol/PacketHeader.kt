package com.torvoro.network.protocol

import java.io.DataInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class PacketHeader (
    val type: Type,
    val status: Byte,
    val size: Int
) {
    /**
     * Layout is type byte, status byte, then size as a little-endian int in bytes 2 to 5. For
     * example, 04 00 0A 00 00 00 is EVENT, status 0, size 10.
     */
    constructor(header: ByteArray): this(
        Type.fromValue(header[0]),
        header[1],
        ByteBuffer.wrap(header.sliceArray(2 .. 5)).order(ByteOrder.LITTLE_ENDIAN).int
    )

    /**
     * Header with status 0 and unknown size (-1), since size is received only from socket. Size of packet has to be determined on Packet class level.
     * @see Packet
     */
    constructor(type: Type) : this(type, 0, -1)

    enum class Type (private val value: Byte) {
        HELLO(0x01.toByte()),
        WELCOME(0x02.toByte()),
        BYE(0x03.toByte()),
        EVENT(0x04.toByte()),
        ACTION(0x05.toByte()),
        ACKNOWLEDGEMENT(0x06.toByte()),
        DRAINED(0x07.toByte()),
        INVALID(-1);

        fun getValue() = value

        companion object {
            /**
             * Any byte not listed maps to INVALID.
             */
            fun fromValue(value: Byte) = entries.firstOrNull { it.value == value } ?: INVALID
        }
    }

    /**
     * Writes the same 6-byte layout that the byte-array constructor reads.
     */
    fun toBytes(): ByteArray {
         val buffer = ByteArray(6)
        buffer[0] = type.getValue()
        buffer[1] = status
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).putInt(2, size)
        return buffer
    }

    companion object {
        /**
         * Reads a 6-byte header from the stream
         */
        suspend fun read(stream: InputStream): PacketHeader = withContext(Dispatchers.IO) {
            val buffer = ByteArray(6)
            // Waits for all six bytes; an end of stream before them throws EOFException.
            DataInputStream(stream).readFully(buffer)
            PacketHeader(buffer)
        }
    }


}
