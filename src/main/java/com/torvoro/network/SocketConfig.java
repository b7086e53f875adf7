package com.torvoro.network;

/**
 * Target address, port, and client certificate with private key as strings.
 */
public interface SocketConfig {
    String getTargetUrl();

    String getCertificateClient();

    String getCertificatePrivateKey();

    int getTargetPort();
}
