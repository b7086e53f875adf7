package com.torvoro.network.secure

interface Certificate {
   companion object {
      /**
       * DEFAULT_VALUE is always 0, because initDefaultValue returns a fixed zero.
       */
      @JvmField
      val DEFAULT_VALUE: Int = initDefaultValue()

      @JvmStatic
      fun initDefaultValue(): Int {
         return 0
      }
   }

   suspend fun getExpiry(): Long
}
