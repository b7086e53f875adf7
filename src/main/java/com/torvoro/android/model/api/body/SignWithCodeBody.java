/*
 * Holds a csr string together with a scope array and the Push and Device objects, but no email,
 * password, company or name.
 */
package com.torvoro.android.model.api.body;

import com.torvoro.android.model.entity.Device;
import com.torvoro.android.model.entity.Push;

public class SignWithCodeBody {

	@SuppressWarnings("unused")
    public String csr;

	@SuppressWarnings("unused")
	public String[] scope;

	@SuppressWarnings("unused")
    public Push push;

	@SuppressWarnings("unused")
    public Device device;

    /**
     * Each argument is stored as given; the caller's scope array is shared, not copied.
     */
    public SignWithCodeBody(String csr, String[] scope, Push push, Device device) {
        this.csr = csr;
        this.scope = scope;
        this.push = push;
        this.device = device;
    }

}
