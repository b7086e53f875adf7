package net.renladex.callbacks;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

public final class ResponseNotifyTask implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner;
    public final Callback callback;
    public final Response response;

    @Override
    public final void run() {
        // Re-checked when the task runs: a call canceled after its response arrived is reported as
        // a failure with "Canceled", and the response is dropped.
        if (owner.this$0.delegate.g()) {
            callback.b(owner.this$0, new IOException("Canceled"));
        } else {
            callback.a(owner.this$0, response);
        }
    }

    public ResponseNotifyTask(DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner, Callback callback, Response response) {
        this.owner = owner;
        this.callback = callback;
        this.response = response;
    }
}
