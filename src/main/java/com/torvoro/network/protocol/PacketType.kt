package com.torvoro.network.protocol

/**
 * Names the incoming packet types by their role in the conversation.
 */
object PacketType {
    /** The server received an event or action result. */
    @JvmField
    val RECEPTION = PacketHeader.Type.ACKNOWLEDGEMENT

    /** The server answers hello. */
    @JvmField
    val CONNECTION_OPEN = PacketHeader.Type.WELCOME

    /** The server ends the conversation. */
    @JvmField
    val CONNECTION_CLOSE = PacketHeader.Type.BYE

    /** The server sends work to do. */
    @JvmField
    val PAYLOAD_DATA = PacketHeader.Type.ACTION
}
