/*
 * Holds a logout result as a boolean flag plus a code string, starting as false and null.
 */
package com.torvoro.android.model.api.response;

public class LogoutResponse {

	@SuppressWarnings("unused")
	public boolean response;
	public String code;
	
}
