package com.torvoro.network.secure;

import kotlin.coroutines.Continuation;

public interface Certificate {
   /**
    * DEFAULT_VALUE is always 0, because initDefaultValue returns a fixed zero.
    */
   int DEFAULT_VALUE = initDefaultValue();

   static int initDefaultValue() {
      return 0;
   }

   Object getExpiry(Continuation<? super Long> continuation);
}
