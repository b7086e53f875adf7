/*
 * Holds one shared zero-length byte array that can be reused as an empty value.
 */
package com.torvoro.network.serial;

public final class DateConst {
   public static final byte[] EMPTY;

   static {
      byte[] emptyBytes = new byte[0];
      EMPTY = emptyBytes;
   }
}
