package com.torvoro.android.model;

import com.torvoro.android.model.api.response.LogoutResponse;
import com.torvoro.android.model.api.response.SignResponse;

import io.reactivex.Single;

/**
 * Both calls return a Single, and Retrofit-backed requests are made only when the Single is
 * subscribed.
 */
public interface ModelFacade {
    /**
     * Signing process: logs the device in with the code the user typed or scanned.
     * @param code login code, sent as the subject of the certificate request
     */
    Single<SignResponse> signWithCode(String code);

    /**
     * Logout process.
     * @param password password the user typed on the logout screen
     */
    Single<LogoutResponse> logout(String password);
}
