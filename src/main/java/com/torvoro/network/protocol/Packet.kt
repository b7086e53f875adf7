/*
 * Serializes a header and payload into the bytes sent on the wire, using an ObjectMapper taken
 * from Koin. This work runs on the Default dispatcher.
 */
package com.torvoro.network.protocol

import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

data class Packet(val header: PacketHeader, val data: Any): KoinComponent {
    suspend fun toBytes(): ByteArray = withContext(Dispatchers.Default) {
        // A ByteArray payload is returned without a header, so it must already hold one.
        if (data is ByteArray) {
            data
        } else {
            // A size of -1 is replaced by the serialized length. For example, a 10-byte payload
            // gives a header with size 10 and 16 bytes in total.
            val buffer = get<ObjectMapper>().writeValueAsBytes(data)
            (if (header.size == -1)
                PacketHeader(header.type, header.status, buffer.size)
            else header
            ).toBytes() + buffer
        }
    }

    /**
     * This uses Any's form, the class name and hash code, instead of listing the data class
     * fields.
     */
    override fun toString(): String = super.toString()
}
