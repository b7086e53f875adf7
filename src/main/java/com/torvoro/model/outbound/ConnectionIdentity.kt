package com.torvoro.model.outbound

/**
 * Identity of the connection a SIM is registered on, sent inside SIMState. The telephony stats
 * leave it null, so it declares no fields yet.
 */
class ConnectionIdentity
