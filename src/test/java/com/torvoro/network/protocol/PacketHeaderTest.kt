package com.torvoro.network.protocol

import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PacketHeaderTest {
    @Test
    fun headerReadFromTheStreamIsTheOneWritten() = runBlocking {
        val bytes = PacketHeader(PacketHeader.Type.EVENT, 0, 10).toBytes()

        assertEquals(listOf<Byte>(4, 0, 10, 0, 0, 0), bytes.toList())
        assertEquals(PacketHeader(PacketHeader.Type.EVENT, 0, 10), PacketHeader.read(ByteArrayInputStream(bytes)))
    }

    @Test
    fun unknownTypeByteReadsAsInvalid() {
        assertEquals(PacketHeader.Type.INVALID, PacketHeader(byteArrayOf(0x42, 0, 0, 0, 0, 0)).type)
    }
}
