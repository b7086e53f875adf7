// STAND-IN of the company's server, which is not here; written from the app's own callers, for tests and local runs.
// It serves the HTTPS API that ExchangeService calls (sign/, touch/, signout/, request/) and the TLS socket gateway
// that SocketConfigImpl names (client certificate; 6-byte headers: type, status, little-endian size; MessagePack
// bodies): HELLO -> WELCOME, then each ACTION the run named (answered by an ACKNOWLEDGEMENT), then DRAINED; each
// EVENT -> ACKNOWLEDGEMENT (a refusal when the run sets one); BYE with an error code when the run sets one. Its own
// CA signs the posted CSRs and its server certificate. useForThisRun() (or main's printout) gives the settings that
// point the app at it.
package stubs

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.msgpack.jackson.dataformat.MessagePackFactory
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x500.style.BCStyle
import org.spongycastle.asn1.x500.style.IETFUtils
import org.spongycastle.asn1.x509.BasicConstraints
import org.spongycastle.asn1.x509.Extension
import org.spongycastle.asn1.x509.GeneralName
import org.spongycastle.asn1.x509.GeneralNames
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo
import org.spongycastle.cert.X509v3CertificateBuilder
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.openssl.PEMParser
import org.spongycastle.openssl.jcajce.JcaPEMWriter
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder
import org.spongycastle.pkcs.PKCS10CertificationRequest
import java.io.Closeable
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.OutputStream
import java.io.StringReader
import java.io.StringWriter
import java.math.BigInteger
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread

class StandInServer(private val host: String = "127.0.0.1", apiPort: Int = 0, gatewayPort: Int = 0) : Closeable {
    /** Actions sent after the next WELCOME, in order: maps of id, type, bundle. */
    val actions = ConcurrentLinkedQueue<Map<String, Any?>>()
    /** What the app sent: HELLO, accepted EVENT and ACKNOWLEDGEMENT bodies, and the bodies posted to the API by path. */
    val hellos = CopyOnWriteArrayList<Map<*, *>>()
    val events = CopyOnWriteArrayList<Map<*, *>>()
    val acknowledgements = CopyOnWriteArrayList<Map<*, *>>()
    val posts = CopyOnWriteArrayList<Pair<String, Map<*, *>>>()
    /** When set, each EVENT is refused with this error code (status 1), and not kept in [events]. */
    @Volatile var eventError: String? = null
    /** When set, HELLO is answered by BYE with this error code (e.g. "IM404": the device was removed). */
    @Volatile var byeCode: String? = null
    /** Lifetime of the client certificates it signs; the app renews one in its HELLO when under 26 days are left. */
    @Volatile var certificateDays = 365

    private val mapper = ObjectMapper(MessagePackFactory())
    private val gson = Gson()
    private val ca = keyPair()
    private val caCert = certificate(X500Name("CN=Stand-in CA"), ca.public.encoded, 3650, isCa = true)
    private val serverKey = keyPair()
    private val serverCert = certificate(X500Name("CN=$host"), serverKey.public.encoded, 3650, isServer = true)
    private val tls = SSLContext.getInstance("TLS").apply {
        val keys = KeyStore.getInstance("PKCS12").apply { load(null); setKeyEntry("server", serverKey.private, CharArray(0), arrayOf(serverCert, caCert)) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, CharArray(0)) }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(caStore()) }
        init(kmf.keyManagers, tmf.trustManagers, null)
    }
    private val api = HttpsServer.create(InetSocketAddress(host, apiPort), 0).apply {
        httpsConfigurator = HttpsConfigurator(tls)
        createContext("/") { exchange -> exchange.use { answer(it) } }
        start()
    }
    private val gateway = (tls.serverSocketFactory.createServerSocket(gatewayPort, 50, java.net.InetAddress.getByName(host)) as SSLServerSocket).apply {
        needClientAuth = true
    }

    init {
        thread(isDaemon = true, name = "stand-in gateway") {
            while (!gateway.isClosed) {
                val socket = runCatching { gateway.accept() as SSLSocket }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { converse(socket) }.onFailure { e -> System.err.println("stand-in gateway: $e") } }
            }
        }
    }

    val apiUrl: String get() = "https://$host:${api.address.port}/api/gw/"
    val gatewayPort: Int get() = gateway.localPort

    /** The settings that point the app at this stand-in and make its CA trusted, for this JVM. */
    fun settings(trustStore: File): Map<String, String> {
        trustStore.outputStream().use { caStore().store(it, "standin".toCharArray()) }
        return mapOf(
            "torvoro.apiUrl" to apiUrl, "torvoro.gatewayHost" to host, "torvoro.gatewayPort" to "$gatewayPort",
            "javax.net.ssl.trustStore" to trustStore.path, "javax.net.ssl.trustStorePassword" to "standin",
            "javax.net.ssl.trustStoreType" to "PKCS12"
        )
    }

    fun useForThisRun(trustStore: File = File.createTempFile("standin-ca", ".p12")) = settings(trustStore).forEach { (k, v) -> System.setProperty(k, v) }

    override fun close() {
        api.stop(0)
        gateway.close()
    }

    // --- API: JSON bodies in, JSON answers out (the app's Gson reads snake_case names)
    private fun answer(exchange: HttpExchange) {
        val body = gson.fromJson(exchange.requestBody.reader().readText(), Map::class.java) ?: emptyMap<Any, Any>()
        val path = exchange.requestURI.path.trimEnd('/').substringAfterLast('/')
        posts += path to body
        val reply: Any = when (path) {
            "sign" -> {
                // The login code is the subject (CN) of the posted certificate request.
                val csr = PEMParser(StringReader(body["csr"] as String)).readObject() as PKCS10CertificationRequest
                val code = IETFUtils.valueToString(csr.subject.getRDNs(BCStyle.CN)[0].first.value)
                mapOf("code" to "OK", "response" to sign(csr), "metadata" to mapOf(
                    "name" to "Stand-in device ${code.take(4)}",
                    "user" to mapOf("name" to "Stand-in User", "email" to "user@standin.invalid"),
                    "company" to mapOf("id" to 7, "name" to "Stand-in Company")
                ))
            }
            "signout" -> mapOf("response" to true, "code" to "OK")
            else -> mapOf("code" to "OK")
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // --- Gateway: one conversation per TLS connection
    private fun converse(socket: SSLSocket) = socket.use {
        val input = DataInputStream(it.inputStream)
        val out = it.outputStream
        while (true) {
            val header = ByteArray(6)
            try { input.readFully(header) } catch (e: EOFException) { return }
            val body = ByteArray(ByteBuffer.wrap(header, 2, 4).order(ByteOrder.LITTLE_ENDIAN).int).also { b -> input.readFully(b) }
            val data = if (body.isEmpty()) emptyMap<Any, Any>() else mapper.readValue(body, Map::class.java)
            when (header[0].toInt()) {
                HELLO -> {
                    hellos += data
                    byeCode?.let { code -> send(out, BYE, mapOf("error" to mapOf("code" to code))); return }
                    // A HELLO with a CSR asks for a renewed certificate.
                    send(out, WELCOME, (data["csr"] as? String)?.let { csr -> mapOf("cert" to sign(PEMParser(StringReader(csr)).readObject() as PKCS10CertificationRequest)) } ?: emptyMap<String, Any>())
                    nextAction(out)
                }
                ACKNOWLEDGEMENT -> { acknowledgements += data; nextAction(out) }
                EVENT -> {
                    val error = eventError
                    if (error == null) events += data
                    val status = if (error == null) 0 else 1
                    send(out, ACKNOWLEDGEMENT, mapOf("id" to data["id"], "status" to status, "error" to error?.let { mapOf("code" to it) }))
                }
                BYE -> return
            }
        }
    }

    private fun nextAction(out: OutputStream) = actions.poll()?.let { send(out, ACTION, it) } ?: send(out, DRAINED, null)

    private fun send(out: OutputStream, type: Int, body: Any?) {
        val bytes = if (body == null) ByteArray(0) else mapper.writeValueAsBytes(body)
        val header = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).put(type.toByte()).put(0).putInt(bytes.size).array()
        out.write(header + bytes)
        out.flush()
    }

    // --- Certificates
    private fun caStore() = KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("standin-ca", caCert) }

    private fun sign(csr: PKCS10CertificationRequest): String =
        pem(certificate(csr.subject, csr.subjectPublicKeyInfo.encoded, certificateDays))

    private fun certificate(subject: X500Name, publicKey: ByteArray, days: Int, isCa: Boolean = false, isServer: Boolean = false): X509Certificate {
        val now = System.currentTimeMillis()
        val builder = X509v3CertificateBuilder(
            X500Name("CN=Stand-in CA"), BigInteger(64, SecureRandom()), Date(now - 60_000), Date(now + days * 86_400_000L),
            subject, SubjectPublicKeyInfo.getInstance(publicKey)
        )
        if (isCa) builder.addExtension(Extension.basicConstraints, true, BasicConstraints(true))
        if (isServer) builder.addExtension(Extension.subjectAlternativeName, false, GeneralNames(arrayOf(
            GeneralName(GeneralName.iPAddress, "127.0.0.1"), GeneralName(GeneralName.dNSName, "localhost"),
            GeneralName(if (host.any { c -> c.isLetter() }) GeneralName.dNSName else GeneralName.iPAddress, host)
        )))
        val signer = JcaContentSignerBuilder("SHA256withRSA").setProvider(BouncyCastleProvider()).build(ca.private)
        return JcaX509CertificateConverter().getCertificate(builder.build(signer))
    }

    private fun pem(certificate: X509Certificate) = StringWriter().also { w -> JcaPEMWriter(w).use { it.writeObject(certificate) } }.toString()

    companion object {
        const val HELLO = 1; const val WELCOME = 2; const val BYE = 3; const val EVENT = 4
        const val ACTION = 5; const val ACKNOWLEDGEMENT = 6; const val DRAINED = 7

        private fun keyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

        /**
         * Standalone: `main [trust-store file] [type={json bundle} ...]` listens on 127.0.0.1:8443 (API) and :7777
         * (gateway), writes its CA into the trust store file and prints the -D settings for the app's JVM. Each
         * type={bundle} argument is an ACTION sent after the next WELCOME.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(apiPort = 8443, gatewayPort = 7777)
            args.drop(1).forEachIndexed { i, arg ->
                server.actions += mapOf("id" to i + 1, "type" to arg.substringBefore('='), "bundle" to Gson().fromJson(arg.substringAfter('=', "{}"), Map::class.java))
            }
            server.settings(File(args.getOrElse(0) { "/tmp/standin-ca.p12" })).forEach { (k, v) -> println("-D$k=$v") }
            println("Stand-in server running; Ctrl-C stops it.")
            Thread.currentThread().join()
        }
    }
}
