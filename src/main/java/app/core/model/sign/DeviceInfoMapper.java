package app.core.model.sign;

import com.torvoro.android.model.api.body.SignWithCodeBody;
import com.torvoro.android.model.entity.Device;
import com.torvoro.android.model.entity.Push;

import io.reactivex.functions.Function;

/**
 * Builds the sign body around the push token: this device's details and the event types it
 * offers. The certificate request is added later by SignFlatMapper, so csr is null here. An empty
 * token sends no push block.
 */
public final class DeviceInfoMapper implements Function<String, SignWithCodeBody> {

    public final String manufacturer;
    public final String model;
    public final String androidVersion;
    public final String appVersion;
    public final String[] scopes;

    public DeviceInfoMapper(String manufacturer, String model, String androidVersion, String appVersion, String[] scopes) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.androidVersion = androidVersion;
        this.appVersion = appVersion;
        this.scopes = scopes;
    }

    @Override
    public SignWithCodeBody apply(String pushToken) {
        Push push = pushToken.isEmpty() ? null : new Push(pushToken);
        Device device = new Device(manufacturer, model, androidVersion, appVersion);
        return new SignWithCodeBody(null, scopes, push, device);
    }
}
