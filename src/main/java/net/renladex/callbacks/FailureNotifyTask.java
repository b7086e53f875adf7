/*
 * Runnable that defers a Retrofit failure notification. When run, it passes the stored call and
 * throwable to the callback's onFailure on whatever thread executes it.
 */
package net.renladex.callbacks;

import retrofit2.Call;
import retrofit2.Callback;

public final class FailureNotifyTask implements Runnable {
    public final Call owner;
    public final Callback callback;
    public final Throwable error;

    @Override
    public final void run() {
        callback.onFailure(owner, error);
    }

    public FailureNotifyTask(Call owner, Callback callback, Throwable error) {
        this.owner = owner;
        this.callback = callback;
        this.error = error;
    }
}
