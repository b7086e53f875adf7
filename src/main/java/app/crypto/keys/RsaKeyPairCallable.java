package app.crypto.keys;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

/**
 * Stateless shared instance that builds a fresh 2048-bit RSA key pair on each call.
 */
public final class RsaKeyPairCallable implements Callable {
    public static final RsaKeyPairCallable INSTANCE = new RsaKeyPairCallable();

    @Override
    public final Object call() throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException when no installed provider offers RSA.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }
}
