/*
 * Immutable CloseResult that carries one success flag for closing a datagram socket; equality,
 * hashing and the printed form all depend only on that flag.
 */
package com.torvoro.network.internal;

import com.torvoro.network.NetworkCloseable;

import app.util.text.TextHelpers;

public final class DatagramCloseResult implements NetworkCloseable.CloseResult {
   public final boolean isSuccess;

   public DatagramCloseResult(boolean isSuccess) {
      this.isSuccess = isSuccess;
   }

   @Override
   public boolean isSuccess() {
      return this.isSuccess;
   }

   @Override
   public boolean equals(Object o) {
      // The same instance is equal at once; otherwise only another DatagramCloseResult with the
      // same flag is equal, and null fails the instanceof test.
      if (this != o) {
         if (o instanceof DatagramCloseResult) {
            DatagramCloseResult other = (DatagramCloseResult)o;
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
      // The hash is 1 for success and 0 for failure, so equal results hash alike.
      int hash = this.isSuccess ? 1 : 0;
      return hash != 0 ? 1 : hash;
   }

   @Override
   public String toString() {
      // The label reads closedSocket rather than isSuccess, so a failed close prints
      // DatagramCloseResult(closedSocket=false).
      StringBuilder builder = TextHelpers.newBuilderFromString("DatagramCloseResult(closedSocket=");
      builder.append(this.isSuccess);
      builder.append(")");
      return builder.toString();
   }
}
