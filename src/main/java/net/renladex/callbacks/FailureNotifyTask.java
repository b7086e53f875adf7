package net.renladex.callbacks;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

public final class FailureNotifyTask implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner;
    public final Callback callback;
    public final Throwable error;

    @Override
    public final void run() {
        // Passes the outer call, not its delegate, and makes no cancellation check, unlike the
        // response path.
        callback.b(owner.this$0, error);
    }

    public FailureNotifyTask(DefaultCallAdapterFactory$ExecutorCallbackCall$1 owner, Callback callback, Throwable error) {
        this.owner = owner;
        this.callback = callback;
        this.error = error;
    }
}
