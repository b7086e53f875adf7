package com.torvoro.feature.sms.core;

/**
 * Final with no declared members; only the implicit constructor exists.
 */
public final class SmsManagerProvider {
}
