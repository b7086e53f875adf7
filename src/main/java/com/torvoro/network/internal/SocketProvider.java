/*
 * Hands out a java.net.Socket through its single getter.
 */
package com.torvoro.network.internal;

import java.net.Socket;

public interface SocketProvider {
   Socket getSocket();
}
