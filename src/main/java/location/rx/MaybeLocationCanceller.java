/*
 * Cancellable tied to a Maybe-based location subscription. When cancelled it calls j() and then
 * e() on the captured GoogleApiClient, always in that order.
 */
package location.rx;

import com.google.android.gms.common.api.GoogleApiClient;
import com.patloew.rxlocation.RxLocationMaybeOnSubscribe;

import io.reactivex.functions.Cancellable;

public final class MaybeLocationCanceller implements Cancellable {
    public final RxLocationMaybeOnSubscribe source;
    public final GoogleApiClient client;

    @Override
    public final void cancel() {
        client.j();
        client.e();
    }

    public MaybeLocationCanceller(RxLocationMaybeOnSubscribe source, GoogleApiClient client) {
        this.source = source;
        this.client = client;
    }
}
