package com.torvoro.android.model.gateway

import com.torvoro.data.Constants
import com.torvoro.model.Preferences
import com.torvoro.network.SocketConfig

object SocketConfigImpl : SocketConfig {
    /**
     * Empty string rather than null when no client certificate is configured.
     */
    override fun getCertificateClient(): String {
        return Preferences.Config.certificate.orEmpty()
    }

    /**
     * PEM text kept verbatim. Its continuation lines start at column 0 and no trimIndent is
     * applied, so re-indenting them would corrupt the certificate.
     */
    val certificateServer: String
        get() {
            return """-----BEGIN CERTIFICATE-----
MIIFtjCCA56gAwIBAgIJAO/fSdz4JvIAMA0GCSqGSIb3DQEBCwUAMGgxCzAJBgNV
BAYTAkNaMQ8wDQYDVQQIEwZQcmFndWUxDzANBgNVBAcTBlByYWd1ZTEaMBgGA1UE
ChMRSW50ZWdyb21hdCBzLnIuby4xGzAZBgNVBAMTEkludGVncm9tYXQgUm9vdCBD
QTAeFw0xNjA3MDcxNDIxMDFaFw0zNjA3MDIxNDIxMDFaMGgxCzAJBgNVBAYTAkNa
MQ8wDQYDVQQIEwZQcmFndWUxDzANBgNVBAcTBlByYWd1ZTEaMBgGA1UEChMRSW50
ZWdyb21hdCBzLnIuby4xGzAZBgNVBAMTEkludGVncm9tYXQgUm9vdCBDQTCCAiIw
DQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAL3MeF9jnviyQwwPYghxgGta1EEO
sJsp2qxwVrlWQiL5uodrwZ+paBEJKTpprzgJpa9kqrDG+safIc4Ukk2xWZM/92W0
Capv3+4z1qV8fGWvNucQJllbKFyhQpCKz5u5Ur/GY+WF748xT7XMOZ0MNwp3gjz+
OOd+ts5sec0MH74xNf8CpWpkqf2wobdW5YlcKniPfkzwGkjw+WmlVPyo6tew5AIZ
6zNHP/YV+HrCeCkoL6/j+CiguFS2MwpztiFmaX/16t4CBUfvb4HALPWzSPUX8dPH
ZyPJRLDDLzyeK0phiOpiHoPVuqP2WfbvjoIG0SIXVU2lYKL0FibkUgYUSNl/yIgs
VAERkQnaP/UAK0aEzz7+LcA4HjkWiBlOVJWjELNR56RdbdQpU0Cuo73y1DXRRtjH
3gEySJUm9QRg0bqUZm9eAE+dWumU/Y7nwJQS4IsozIGH+Lng2GWWar343dlaO/hL
CuA3uG2/VcUIPDtBLtfELErcBFStQJZh+xsKFEN+IghODU41IEqYaGOBfbLmnTf4
8+BWgp2rTmwqVSHCu0hl6Xfu0yKSYvmXudxvW0PiNYJkY5Ox9o7faASICgWk2iJ9
gHBeQe+sFt57Do6AimVg29DbQFb4PpEhAhpzrKtjvqfWz/xxI6fAfbKtyPXsDvSw
V1k+LK5xWpzgJAqTAgMBAAGjYzBhMB0GA1UdDgQWBBRN+odzj8j1cXsBdOW3ZAn3
XKqmVDAfBgNVHSMEGDAWgBRN+odzj8j1cXsBdOW3ZAn3XKqmVDAPBgNVHRMBAf8E
BTADAQH/MA4GA1UdDwEB/wQEAwIBhjANBgkqhkiG9w0BAQsFAAOCAgEAi12MIz74
ug1nKx7jnmWD85/xgN0A8Nbvx8tzO9AWK9Lp5SeIP79h/EdTd4T30+CKyGCCGsBC
AJ2liG0zXutlFYld6xvMX1iOsOyguXVwLvwRsNZmCimGTvgnmK6G+LuEHW34JT8H
2V7hKYXoSfzBsMwloxj4woKKhBWJx4A6hnJo5Nwl4/hsTFuFyT+KeTnFd2YvEht3
QCug8/3SeF9Jp//xxAMn9tyfrPyMJrRGX+oVCswVuOrLarTX9JchViKFqv5pu+Kl
GBh3XqDc8Hgh7Lz01h4Ysvp5nGnLyww84sw5Bealmi9ghnxuEZfaVKPHKDKOn9dc
+EH2uOxZnsxnzJxSHC2y7+oAs19OpdtKNJXUDCtlToq7Yi1ckimNGY9H1Oup9VMI
5RLc338abwZeslwZ1hdyagJs9oVDxgImDGx+hMS92yt2uslQ9zHBPH4/BTK4nGCA
jgN34xgHCUZga+PZEcE6Wc7BgYM3i2XM/WqCKAstP2GD36C6YZFGYqCwv77rhb4i
8aNboYRG2CRQaOFV6p47YYKLlnvsh/Vrh4R7mJ0uPRTD6niLS2JNGUUAeUDFfG1P
s2PfE8dOj7Kix0oVrbaiEkvGRo3z5EGwbD1E22UKTk9Wx6H6bovomWPm+aCCpxSV
tVLxH20fPPdlIEjhLOP7qcvoxY0oOwx1NC8=
-----END CERTIFICATE-----"""
        }

    /**
     * Empty string rather than null when no private key is configured.
     */
    override fun getCertificatePrivateKey(): String {
        return Preferences.Config.privateKey.orEmpty()
    }

    /**
     * The host comes from Constants (or the torvoro.gatewayHost setting), while the certificate and key come from Preferences.
     */
    override fun getTargetUrl(): String {
        return System.getProperty("torvoro.gatewayHost") ?: Constants.gatewayHost
    }

    /**
     * 7777 unless the torvoro.gatewayPort setting names another, regardless of the host returned above.
     */
    override fun getTargetPort(): Int {
        return Integer.getInteger("torvoro.gatewayPort", 7777)
    }
}
