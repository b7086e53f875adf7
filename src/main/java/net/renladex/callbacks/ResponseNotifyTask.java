/*
 * Runnable that delivers a Retrofit response to a callback and checks for cancellation again at
 * the moment it runs.
 */
package net.renladex.callbacks;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseNotifyTask implements Runnable {
    public final Call owner;
    public final Callback callback;
    public final Response response;

    @Override
    public final void run() {
        // A call cancelled after its response arrived but before this task ran goes to onFailure
        // with an IOException reading "Canceled", so onResponse is never called for it.
        if (owner.isCanceled()) {
            callback.onFailure(owner, new IOException("Canceled"));
        } else {
            callback.onResponse(owner, response);
        }
    }

    public ResponseNotifyTask(Call owner, Callback callback, Response response) {
        this.owner = owner;
        this.callback = callback;
        this.response = response;
    }
}
