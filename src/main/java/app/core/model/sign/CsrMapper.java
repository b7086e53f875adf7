package app.core.model.sign;

import com.torvoro.android.model.ModelImpl;
import com.torvoro.android.model.api.CertUtils;

import java.security.KeyPair;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Turns a fresh key pair into the PEM certificate request sent with sign. The code becomes the
 * request's subject. The private key and the code are stored here, as the TLS key of the
 * certificate the server signs and as the token later renewals and logout send.
 */
public final class CsrMapper implements Function<KeyPair, SingleSource<String>> {

    public final String code;

    public CsrMapper(String code) {
        this.code = code;
    }

    @Override
    public SingleSource<String> apply(KeyPair keyPair) {
        ModelImpl.getConfig().setPrivateKey(CertUtils.getPrivateKey(keyPair));
        ModelImpl.getConfig().setToken(code);
        return CertUtils.getToken(code, keyPair);
    }
}
