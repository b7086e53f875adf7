/*
 * Shared singleton Certificate whose getExpiry ignores the continuation and completes at once with
 * 0 instead of suspending.
 */
package com.torvoro.network.secure;

import kotlin.coroutines.Continuation;

public final class CertificateNoOpImpl implements Certificate {
   public static final CertificateNoOpImpl INSTANCE;

   static {
      CertificateNoOpImpl instance = new CertificateNoOpImpl();
      INSTANCE = instance;
   }

   @Override
   public Object getExpiry(Continuation<? super Long> continuation) {
      return new Long(0L);
   }
}
