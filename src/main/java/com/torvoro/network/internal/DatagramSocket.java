package com.torvoro.network.internal;

import com.torvoro.network.NetworkCloseable;
import com.torvoro.network.NetworkOpenable;

import kotlin.coroutines.Continuation;

/**
 * Both methods suspend. receive completes with the bytes read, and send completes with an Integer.
 */
public interface DatagramSocket extends NetworkOpenable, NetworkCloseable {
   Object receive(Continuation<? super byte[]> continuation);

   Object send(byte[] data, Continuation<? super Integer> continuation);
}
