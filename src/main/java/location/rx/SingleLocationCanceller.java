/*
 * Cancellable tied to a Single-based location subscription. When cancelled it calls j() and then
 * e() on the captured GoogleApiClient, the same steps as the Maybe variant.
 */
package location.rx;

import com.google.android.gms.common.api.GoogleApiClient;
import com.patloew.rxlocation.RxLocationSingleOnSubscribe;

import io.reactivex.functions.Cancellable;

public final class SingleLocationCanceller implements Cancellable {
    public final RxLocationSingleOnSubscribe source;
    public final GoogleApiClient client;

    @Override
    public final void cancel() {
        client.j();
        client.e();
    }

    public SingleLocationCanceller(RxLocationSingleOnSubscribe source, GoogleApiClient client) {
        this.source = source;
        this.client = client;
    }
}
