package com.torvoro.android.model.api.body;

/**
 * Payload of touch/: only the token of the login being refreshed, stored as given.
 */
public class LoginBody {

	@SuppressWarnings("unused")
    public String token;

    public LoginBody(String token) {
        this.token = token;
    }

}
