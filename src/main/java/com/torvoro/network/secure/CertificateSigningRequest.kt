/*
 * Creates a new 2048-bit RSA key pair and builds PKCS#10 certificate signing requests from it. The
 * constructor is private, so CertificateSigningRequest() resolves to the companion's suspending
 * invoke, which generates the keys on the IO dispatcher. getToken builds a request for a given
 * subject, signs it with the private key using SHA1WithRSA through the SpongyCastle provider, and
 * returns it as PEM text. getPrivateKey exports the matching private key as single-line Base64.
 */
package com.torvoro.network.secure

import android.util.Base64
import java.io.StringWriter
import java.security.KeyPair
import java.security.KeyPairGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x509.Extension
import org.spongycastle.asn1.x509.KeyUsage
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.openssl.jcajce.JcaPEMWriter
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder
import org.spongycastle.pkcs.PKCS10CertificationRequestBuilder

class CertificateSigningRequest private constructor(private val keyPair: KeyPair) {

    companion object {
        /**
         * The flags are bit values OR-ed into one mask, and this single instance is attached to
         * every request that getCertificationRequest builds.
         */
        val keyUsage = KeyUsage(KeyUsage.digitalSignature
                or KeyUsage.keyEncipherment
                or KeyUsage.dataEncipherment
                or KeyUsage.keyAgreement)

        suspend operator fun invoke(): CertificateSigningRequest = withContext(Dispatchers.IO) {
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA")
            keyPairGenerator.initialize(2048)
            val keyPair = keyPairGenerator.generateKeyPair()

            CertificateSigningRequest(keyPair)
        }
    }

    suspend fun getPrivateKey(): String = withContext(Dispatchers.IO) {
        // encoded returns the key in the provider's standard encoding, which is the form that is
        // Base64-encoded below.
        val keyBytes: ByteArray = keyPair.private.encoded
        Base64.encodeToString(keyBytes, Base64.NO_WRAP) ?: ""
    }

    suspend fun getToken(subject: String): String = withContext(Dispatchers.IO) {
        StringWriter().use { stringWriter ->
            JcaPEMWriter(stringWriter).use {
                it.writeObject(getCertificationRequest(subject))
            }
            stringWriter.toString()
        }
    }

    private suspend fun getCertificationRequest(subject: String) = withContext(Dispatchers.IO) {
        // Each call builds and signs a new request, and the subject becomes the only common-name
        // component of the X.500 name.
        PKCS10CertificationRequestBuilder(
                X500Name("CN=$subject"),
                SubjectPublicKeyInfo.getInstance(keyPair.public.encoded)).let { csr ->
            csr.addAttribute(Extension.keyUsage, keyUsage)
            csr.build(JcaContentSignerBuilder("SHA1WithRSA")
                    .setProvider(BouncyCastleProvider())
                    .build(keyPair.private))
        }
    }
}
