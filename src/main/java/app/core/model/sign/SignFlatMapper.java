package app.core.model.sign;

import com.torvoro.android.model.ModelImpl;
import com.torvoro.android.model.api.body.SignWithCodeBody;
import com.torvoro.android.model.api.response.SignResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Waits for the certificate request, then posts it with the device details to sign/.
 */
public final class SignFlatMapper implements Function<SignWithCodeBody, SingleSource<SignResponse>> {

    public final ModelImpl model;
    public final Single<String> csr;

    public SignFlatMapper(ModelImpl model, Single<String> csr) {
        this.model = model;
        this.csr = csr;
    }

    @Override
    public SingleSource<SignResponse> apply(SignWithCodeBody body) {
        return csr.flatMap(request -> model.exchangeService.sign(
                new SignWithCodeBody(request, body.scope, body.push, body.device)
        ));
    }
}
