/*
 * ResultCallback that turns a location-settings check into a Boolean outcome on a SingleEmitter.
 * It reads the status code from the result's s2.t2 field.
 */
package location.rx;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;
import com.patloew.rxlocation.SettingsCheckHandleSingleOnSubscribe;
import com.patloew.rxlocation.StatusException;

import io.reactivex.SingleEmitter;

public final class SettingsResultCallback implements ResultCallback {
    public final SettingsCheckHandleSingleOnSubscribe handler;
    public final SingleEmitter emitter;

    @Override
    public final void a(Result result) {
        // The cast requires the delivered Result to be a LocationSettingsResult; any other type
        // throws ClassCastException before anything is emitted.
        LocationSettingsResult settingsResult = (LocationSettingsResult) result;
        Boolean notSatisfied = Boolean.FALSE;
        // 0: success, 6: resolution required, 8502: settings change unavailable
        int statusCode = settingsResult.s2.t2;
        // Status 0 passes Boolean.TRUE to d, and 6 and 8502 both pass Boolean.FALSE to d. Any
        // other code wraps the whole result in a StatusException and passes it to a instead, so
        // exactly one of the two is called per result.
        if (statusCode != 0) {
            if (statusCode != 6) {
                if (statusCode != 8502) {
                    emitter.a(new StatusException(settingsResult));
                } else {
                    emitter.d(notSatisfied);
                }
            } else {
                emitter.d(notSatisfied);
            }
        } else {
            emitter.d(Boolean.TRUE);
        }
    }

    public SettingsResultCallback(SettingsCheckHandleSingleOnSubscribe handler, SingleEmitter emitter) {
        this.handler = handler;
        this.emitter = emitter;
    }
}
