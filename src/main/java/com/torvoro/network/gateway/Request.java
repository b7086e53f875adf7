/*
 * Empty marker interface for request types; it declares no members.
 */
package com.torvoro.network.gateway;

public interface Request {
}
