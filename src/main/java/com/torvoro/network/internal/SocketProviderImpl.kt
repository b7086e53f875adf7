/*
 * Builds a TLS context that presents a client certificate and private key from the config, then
 * opens host-checked TLS sockets to the configured target. The context is created lazily on the
 * first getSocket call and reused for every later socket. Each call connects, completes the
 * handshake and verifies the hostname before returning the socket.
 */
package com.torvoro.network.internal

import android.util.Base64
import com.torvoro.network.SocketConfig
import java.io.ByteArrayInputStream
import java.net.Socket
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket

class SocketProviderImpl(private val config: SocketConfig) : SocketProvider {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build the context once; if
     * building throws, the next access tries again.
     */
    private val socket by lazy {
        val sslContext = SSLContext.getInstance("TLS")
        val keyManagerFactory = KeyManagerFactory.getInstance("X509")

        val pemData = Base64.decode("${config.certificatePrivateKey}\n", Base64.NO_WRAP)
        val keySpec = PKCS8EncodedKeySpec(pemData)
        // The decoded bytes must be a PKCS#8 RSA key, or generatePrivate throws.
        val privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec)

        // The client certificate arrives with request markers; turn them into certificate markers before parsing
        val fixedCertPem = config.certificateClient.replace("-----BEGIN CERTIFICATE REQUEST-----", "-----BEGIN CERTIFICATE-----\n").replace("-----END CERTIFICATE REQUEST-----", "\n-----END CERTIFICATE-----\n")
        val certInputStream = ByteArrayInputStream(fixedCertPem.toByteArray())
        val certificate = CertificateFactory.getInstance("X509").generateCertificate(certInputStream)

        val keyStore = KeyStore.getInstance("PKCS12")
        // Loading with null creates an empty store held only in memory.
        keyStore.load(null)
        keyStore.setCertificateEntry("cert-alias", certificate)
        // The key entry carries the certificate as its chain, which the key manager presents to
        // the server.
        keyStore.setKeyEntry("key-alias", privateKey, null, arrayOf(certificate))

        keyManagerFactory.init(keyStore, CharArray(0))
        // With null trust managers, the server is checked against the platform's default trust
        // store.
        sslContext.init(keyManagerFactory.keyManagers, null, null)
        sslContext
    }


    override fun getSocket(): Socket {
        // This factory call connects to the target before returning.
        val sslSocket = socket.socketFactory.createSocket(config.targetUrl, config.targetPort) as SSLSocket
        try {
            sslSocket.startHandshake()
            // An SSLSocket does not check the hostname itself, so the session is checked against
            // the target here.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(config.targetUrl, sslSocket.session)) {
                throw SSLPeerUnverifiedException("Hostname ${config.targetUrl} not verified")
            }
        } catch (e: Exception) {
            // A failed handshake or check must not leave the connection open.
            runCatching { sslSocket.close() }
            // The original exception is rethrown; any failure while closing is swallowed by
            // runCatching.
            throw e
        }
        return sslSocket
    }
}
