package com.torvoro.network.serial

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.databind.deser.std.UntypedObjectDeserializer
import org.msgpack.jackson.dataformat.MessagePackExtensionType
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Date

/**
 * Only MessagePack extension values are accepted. Any other value the wrapped deserializer yields
 * is rejected with IllegalArgumentException.
 */
class DateDeserializer(private val deserializer: StdDeserializer<*> = UntypedObjectDeserializer.Vanilla()) : JsonDeserializer<Date>() {

    override fun deserialize(jsonParser: JsonParser, deserializationContext: DeserializationContext): Date {
        val deserializedObject = deserializer.deserialize(jsonParser, deserializationContext)
        if (deserializedObject is MessagePackExtensionType) {
            // dates arrive as extension type 13
            if (deserializedObject.type.toInt() != 13)
                throw IOException("Unknown extension type")
            val byteBuffer = ByteBuffer.wrap(deserializedObject.data ?: DateConst.EMPTY)
            val valueType = byteBuffer.get(0).toInt().toByte()
            // 0xCB is the MessagePack float 64 marker
            if (valueType == 0xCB.toByte())
                // The bytes after the marker are read as a big-endian double of epoch
                // milliseconds, and toLong drops any fraction. For example, 1.5e12 becomes
                // Date(1500000000000).
                return Date(byteBuffer.getDouble(1).toLong())
            else
                throw IllegalStateException("Date is not of type FLOAT_64!")
        } else {
            throw IllegalArgumentException("Message [" + deserializedObject + "] is not type of " + MessagePackExtensionType::class.java)
        }
    }
}
