/*
 * Reads a PEM-encoded certificate string and reports when it expires. getExpiry first calls
 * decode, which removes the header and footer lines, Base64-decodes the body into DER bytes and
 * caches them in decodedCertificate so later calls skip this step. It then parses those bytes as
 * an X.509 certificate on the IO dispatcher and returns notAfter in epoch milliseconds.
 */
package com.torvoro.network.secure

import android.util.Base64
import java.io.BufferedReader
import java.io.InputStreamReader
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CertificateImpl(private val certificate: String) : Certificate {

    private var decodedCertificate: ByteArray? = null

    override suspend fun getExpiry(): Long {
        val certificate = withContext(Dispatchers.IO) {
            val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
            // Malformed bytes make generateCertificate throw, and that exception passes to the
            // caller of getExpiry.
            certificateFactory.generateCertificate(decode().inputStream()) as X509Certificate
        }

        return certificate.notAfter.time
    }

    private suspend fun decode(): ByteArray {
        // A null cache means no decode has finished yet, so a decode that fails leaves it null and
        // the next call tries again.
        decodedCertificate?.let {
            return it
        }

        val decodedCert = withContext(Dispatchers.IO) {
            val reader = BufferedReader(InputStreamReader(certificate.byteInputStream()))

            // Skip the PEM header and footer lines, keep only the Base64 body
            val content = reader.useLines { lines ->
                lines.filter { !it.startsWith("--") }
                        .joinToString(separator = "\n")
            }
            Base64.decode(content, Base64.NO_WRAP)
        }

        decodedCertificate = decodedCert
        return decodedCert
    }
}
