package com.torvoro.android.model.api;

import android.util.Base64;

import app.crypto.keys.RsaKeyPairCallable;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.DERSet;
import org.spongycastle.asn1.pkcs.Attribute;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.KeyUsage;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.asn1.x509.X509Extension;
import org.spongycastle.jcajce.util.ProviderJcaJceHelper;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.openssl.jcajce.JcaPEMWriter;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.pkcs.PKCS10CertificationRequest;
import org.spongycastle.pkcs.PKCS10CertificationRequestBuilder;

/**
 * Key, CSR and TLS helpers. The private key is exchanged as unwrapped Base64 PKCS#8 text.
 */
@Deprecated
public final class CertUtils {

    private CertUtils() {
    }

    /**
     * Produces a 2048-bit RSA pair, the same algorithm KeyFactory expects in loadPKCS12KeyStore.
     */
    public static KeyPair generateKeyPair() throws NoSuchAlgorithmException {
        final KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        keyPairGen.initialize(2048);
        return keyPairGen.generateKeyPair();
    }

    /** @noinspection deprecation*/
    @Deprecated
    private static PKCS10CertificationRequest generateRequest(
            KeyPair keyPair,
            String commonName
    ) throws OperatorCreationException {
        SubjectPublicKeyInfo subjectPublicKeyInfo = SubjectPublicKeyInfo.getInstance(
                keyPair.getPublic().getEncoded()
        );
        // The common name is inserted as-is. Commas or equals signs in it would be read as extra
        // name parts.
        X500Name principal = new X500Name(String.format("CN=%s", commonName));
        PKCS10CertificationRequestBuilder builder = new PKCS10CertificationRequestBuilder(
                principal,
                subjectPublicKeyInfo
        );
        // The key usage value below is 184 = 128 + 32 + 16 + 8, one bit for each usage named. It
        // is attached as a request attribute, not as an extension.
        ASN1ObjectIdentifier keyUsageOid = X509Extension.keyUsage;
        // digitalSignature, keyEncipherment, dataEncipherment and keyAgreement
        KeyUsage usage = new KeyUsage(184);
        //noinspection deprecation
        builder.addAttribute(keyUsageOid, usage);

        //noinspection ConstantConditions
        JcaContentSignerBuilder signerBuilder = new JcaContentSignerBuilder("SHA1WithRSA");
        // The signer uses its own BouncyCastle provider instance, not whichever provider is
        // registered on the device.
        signerBuilder.setProvider(new BouncyCastleProvider());
        return builder.build(signerBuilder.build(keyPair.getPrivate()));
    }

    /** @noinspection deprecation*/
    @Deprecated
    public static Date getCertificateExpiration(String PEM)
            throws IOException, CertificateException {
        // The PEM markers are stripped and the body is decoded before parsing. The expiry returned
        // is the certificate's notAfter date.
        byte[] bytes = loadPemCertificate(new ByteArrayInputStream(PEM.getBytes()));
        InputStream certificate = new ByteArrayInputStream(bytes);
        final CertificateFactory f = CertificateFactory.getInstance("X.509");
        final X509Certificate cert = (X509Certificate) f.generateCertificate(certificate);
        return cert.getNotAfter();
    }

    /** @noinspection deprecation*/
    @Deprecated
    public static Single<KeyPair> getKeyPair() {
        // The callable runs on every subscription, so each subscriber gets a new key pair.
        return new SingleFromCallable<>(RsaKeyPairCallable.INSTANCE);
    }

    /** @noinspection deprecation ConstantConditions*/
    @Deprecated
    public static String getPrivateKey(KeyPair v) {
        // This is the PKCS#8 encoding. NO_WRAP keeps it on one line, matching the decode in
        // loadPKCS12KeyStore.
        return Base64.encodeToString(v.getPrivate().getEncoded(), Base64.NO_WRAP);
    }

    /** @noinspection deprecation */
    @Deprecated
    public static Single<String> getToken(String code, KeyPair pair) {
        return new SingleFromCallable<>(() -> {
            // The code becomes the CSR's common name.
            PKCS10CertificationRequest request = generateRequest(pair, code);
            StringWriter stringWriter = new StringWriter();
            JcaPEMWriter jcaPEMWriter = new JcaPEMWriter(stringWriter);
            //noinspection deprecation
            jcaPEMWriter.writeObject(request);
            // Closing flushes the buffered PEM text. Without it, toString() could return
            // incomplete output.
            jcaPEMWriter.close();
            return stringWriter.toString();
        });
    }

    /** @noinspection deprecation*/
    @Deprecated
    private static KeyStore loadPEMTrustStore(String PEM)
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        byte[] bytes = loadPemCertificate(new ByteArrayInputStream(PEM.getBytes()));
        InputStream certificate = new ByteArrayInputStream(bytes);
        final CertificateFactory f = CertificateFactory.getInstance("X.509");
        final X509Certificate cert = (X509Certificate) f.generateCertificate(certificate);
        String alias = cert.getSubjectX500Principal().getName();
        final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null);
        keyStore.setCertificateEntry(alias, cert);
        return keyStore;
    }

    /** @noinspection deprecation*/
    @Deprecated
    private static KeyStore loadPKCS12KeyStore(String signedCertificateResponse, String key)
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException, InvalidKeySpecException {
        // Expects the key text written by getPrivateKey, which is Base64 of PKCS#8 bytes.
        byte[] decoded = Base64.decode(key + "\n", Base64.NO_WRAP);

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(decoded);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PrivateKey privKey = kf.generatePrivate(keySpec);

        // The chain holds only the signed certificate, with no intermediates.
        final java.security.cert.Certificate[] chain = new java.security.cert.Certificate[1];
        final CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
        // The response may be labelled as a certificate request. The markers are swapped for
        // certificate markers so CertificateFactory will parse it. The added newlines keep each
        // marker on its own line.
        String certificate = signedCertificateResponse
                .replace("-----BEGIN CERTIFICATE REQUEST-----", "-----BEGIN CERTIFICATE-----\n")
                .replace("-----END CERTIFICATE REQUEST-----", "\n-----END CERTIFICATE-----\n");
        java.security.cert.Certificate pubKey = chain[0] = certificateFactory.generateCertificate(new ByteArrayInputStream(certificate.getBytes()));

        // The store lives only in memory; load(null) starts it empty.
        final KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null);

        // These fixed aliases are the only entries, so the key manager has exactly one key to
        // offer.
        keyStore.setCertificateEntry("cert-alias", pubKey);
        keyStore.setKeyEntry("key-alias", privKey, null, chain);

        return keyStore;
    }

    /** @noinspection deprecation*/
    @Deprecated
    private static byte[] loadPemCertificate(InputStream certificate) throws IOException {
        // Every line not starting with "--" is concatenated. Several certificates in one input
        // would therefore merge into a single byte array.
        BufferedReader reader = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(certificate));
            String line = reader.readLine();
            while (line != null) {
                // Dont include the begin and end comments
                if (!line.startsWith("--")) {
                    stringBuilder.append(line);
                }
                line = reader.readLine();
            }
            // NO_WRAP here applies to decoding; the lines were already joined without separators.
            return Base64.decode(stringBuilder.toString(), Base64.NO_WRAP);
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    /** @noinspection deprecation*/
    @Deprecated
    public static SSLContext makeContext(String IMEI, String privateKey, String certificate) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, InvalidKeySpecException {
        // The client key and certificate become the TLS client identity.
        final KeyStore keyStore = loadPKCS12KeyStore(certificate, privateKey);
        final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
        keyManagerFactory.init(keyStore, "".toCharArray());
        final KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
        // Server certificates are checked against the system trust store
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore selects the platform's default trusted CAs.
        trustManagerFactory.init((KeyStore) null);
        final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // A null SecureRandom lets the provider choose its default source.
        sslContext.init(keyManagers, trustManagers, null);
        return sslContext;
    }
}
