/*
 * Immutable OpenResult that carries one success flag for opening a datagram socket; equality,
 * hashing and the text form depend only on that flag.
 */
package com.torvoro.network.internal;

import com.torvoro.network.NetworkOpenable;

import app.util.text.TextHelpers;

public final class DatagramOpenResult implements NetworkOpenable.OpenResult {
   public final boolean isSuccess;

   public DatagramOpenResult(boolean isSuccess) {
      this.isSuccess = isSuccess;
   }

   @Override
   public boolean isSuccess() {
      return this.isSuccess;
   }

   @Override
   public boolean equals(Object o) {
      // The same instance is equal at once; otherwise it is equal only to another
      // DatagramOpenResult with the same flag, and never to null.
      if (this != o) {
         if (o instanceof DatagramOpenResult) {
            DatagramOpenResult other = (DatagramOpenResult)o;
            if (this.isSuccess == other.isSuccess) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int hash = this.isSuccess ? 1 : 0;
      return hash != 0 ? 1 : hash;
   }

   @Override
   public String toString() {
      // The label reads hasSocket rather than isSuccess, so a successful open prints
      // DatagramOpenResult(hasSocket=true).
      StringBuilder builder = TextHelpers.newBuilderFromString("DatagramOpenResult(hasSocket=");
      builder.append(this.isSuccess);
      builder.append(")");
      return builder.toString();
   }
}
