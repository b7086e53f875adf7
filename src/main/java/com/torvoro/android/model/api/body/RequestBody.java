/*
 * Holds the values for one outgoing request as public fields. The constructor copies each argument
 * as given, with no checks, so null strings, arrays or objects stay null.
 */
package com.torvoro.android.model.api.body;

import com.torvoro.android.model.entity.Device;
import com.torvoro.android.model.entity.Push;

public class RequestBody {

	@SuppressWarnings("unused")
    public String email, password;

	@SuppressWarnings("unused")
	public int company;

	@SuppressWarnings("unused")
    public String name;

	@SuppressWarnings("unused")
    public String[] scope;

	@SuppressWarnings("unused")
    public Push push;

	@SuppressWarnings("unused")
    public Device device;

    /**
     * Arguments map one-to-one, in order, onto the fields of the same name; the scope array is
     * stored by reference, not copied.
     */
    public RequestBody(String email, String password, int company, String name, String[] scope, Push push, Device device) {
        this.email = email;
        this.password = password;
        this.company = company;
        this.name = name;
        this.scope = scope;
        this.push = push;
        this.device = device;
    }

}
