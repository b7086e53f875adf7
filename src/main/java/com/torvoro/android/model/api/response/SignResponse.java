/*
 * Holds a string response, its MetaData and a code string, all starting as null.
 */
package com.torvoro.android.model.api.response;

import com.torvoro.android.model.entity.MetaData;

public class SignResponse {

	public String response;
	public MetaData metadata;
	
	@SuppressWarnings("unused") public String code;
	
}
