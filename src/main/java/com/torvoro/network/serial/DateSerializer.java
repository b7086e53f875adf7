/*
 * Jackson serializer that writes a Date as a MessagePack extension value and works only with a
 * MessagePackGenerator. The payload has nine bytes: one marker byte and then the epoch
 * milliseconds as an eight-byte double. It is wrapped as extension type 13 and written through the
 * generator's extension API.
 */
package com.torvoro.network.serial;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import app.util.text.TextHelpers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;

import org.msgpack.jackson.dataformat.MessagePackExtensionType;
import org.msgpack.jackson.dataformat.MessagePackGenerator;

public final class DateSerializer extends JsonSerializer {
   @Override
   public void serialize(Object value, JsonGenerator generator, SerializerProvider provider) throws IOException {
      Date date = (Date)value;
      if (generator instanceof MessagePackGenerator) {
         // One byte holds the marker and eight hold the double; ByteBuffer writes the double
         // big-endian by default.
         ByteBuffer buffer = ByteBuffer.allocate(9);
         // msgpack float64 marker followed by the epoch millis as a double
         byte marker = -53;
         buffer.put(marker);
         double time;
         if (date != null) {
            // Example: a date 1500 ms after the epoch is written as 1500.0, and a null date writes
            // 0.0 instead of failing.
            time = (double)date.getTime();
         } else {
            time = 0.0D;
         }

         buffer.putDouble(time);
         MessagePackExtensionType type = new MessagePackExtensionType((byte)13, buffer.array());
         ((MessagePackGenerator)generator).writeExtensionType(type);
      } else {
         // Any other generator type fails with an IllegalStateException that names the generator's
         // class, or null when the generator itself is null.
         StringBuilder message = TextHelpers.newBuilderFromString("'gen' is expected to be MessagePackGenerator but it's ");
         Class<?> generatorClass;
         if (generator != null) {
            generatorClass = generator.getClass();
         } else {
            generatorClass = null;
         }

         message.append(generatorClass);
         throw new IllegalStateException(message.toString());
      }
   }
}
