/*
 * Wraps a single csr string, stored exactly as passed to the constructor.
 */
package com.torvoro.android.model.api.body;

public class SignBody {

	@SuppressWarnings("unused")
    public String csr;

    public SignBody(String csr) {
        this.csr = csr;
    }

}
