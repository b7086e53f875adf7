package com.torvoro.android.model.api;

import com.torvoro.android.model.api.body.LoginBody;
import com.torvoro.android.model.api.body.LogoutBody;
import com.torvoro.android.model.api.body.RequestBody;
import com.torvoro.android.model.api.body.SignBody;
import com.torvoro.android.model.api.body.SignWithCodeBody;
import com.torvoro.android.model.api.response.LogoutResponse;
import com.torvoro.android.model.api.response.SignResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are relative to the Retrofit base URL, and the trailing slashes are part of each path.
 */
public interface ExchangeService {
    /**
     * request and login leave the response body untyped.
     */
    @POST("request/")
    Single<Object> request(@Body RequestBody body);

    @POST("touch/")
    Single<Object> login(@Body LoginBody body);

    @POST("signout/")
    Single<LogoutResponse> logout(@Body LogoutBody body);

    /**
     * Both sign methods post to the same path. Java overload resolution on the body type picks
     * which one is called.
     */
    @POST("sign/")
    Single<SignResponse> sign(@Body SignBody body);

    @POST("sign/")
    Single<SignResponse> sign(@Body SignWithCodeBody body);
}
