package com.torvoro.android.model.api.body;

/**
 * Payload of signout/. The token names the login being ended, the password is what the user typed
 * on the logout screen, and device is the name the server gave this device at sign-in.
 */
public class LogoutBody {

	@SuppressWarnings("unused")
    public String token, password, device;

    public LogoutBody(String token, String password, String device) {
        this.token = token;
        this.password = password;
        this.device = device;
    }

}
