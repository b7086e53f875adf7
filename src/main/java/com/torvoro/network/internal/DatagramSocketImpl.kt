/*
 * Wraps one socket obtained from the SocketProvider as a DatagramSocket, and send and receive do
 * nothing until open has stored a socket. open enables keep-alive, runs the TLS handshake for SSL
 * sockets and closes the new socket again if either step throws. receive reads a PacketHeader and
 * then the announced payload, and returns the header bytes followed by the payload. Failures are
 * logged and turned into empty arrays, counts of 0 or -1, or false results instead of being
 * thrown.
 */
package com.torvoro.network.internal

import com.torvoro.network.protocol.PacketHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import java.io.EOFException
import java.io.InputStream
import java.net.Socket
import javax.net.ssl.SSLSocket

internal class DatagramSocketImpl(
    private val socketProvider: SocketProvider
) : DatagramSocket {
    /**
     * Set only by a successful open and never cleared by close, so hasSocket stays true after
     * closing.
     */
    private var socket: Socket? = null
    val hasSocket: Boolean
        get() = socket != null

    override suspend fun receive(): ByteArray {
        // Callers cannot tell this empty array from a failed or oversized read, which also yield
        // empty arrays.
        if (!hasSocket) return ByteArray(0)
        val inputStream = socket!!.getInputStream()
        return runCatching {
            // This 15000 ms limit applies to each blocking read, while readInternal also caps the
            // whole packet at 15000 ms.
            socket?.soTimeout = 15000
            readInternal(inputStream)
        }.onFailure { Timber.d(it) }.getOrElse { ByteArray(0) }
    }

    override suspend fun send(bytes: ByteArray): Int {
        // -1 means no socket, 0 means write or flush threw, otherwise the full array length is
        // reported.
        if (!hasSocket) return -1
        val outputStream = socket!!.getOutputStream()
        return runCatching {
            outputStream.write(bytes)
            Timber.tag("Network").d("→ Written all bytes [${bytes.size}]")
            outputStream.flush()
        }.map {
            bytes.size
        }.getOrElse { 0 }
    }

    override suspend fun close(): DatagramCloseResult {
        // An already closed socket gives false; with no socket at all, run is skipped and the
        // result is true.
        if (hasSocket && socket!!.isClosed) {
            return DatagramCloseResult(false)
        }
        val closeResult = runCatching {
            socket?.run {
                if (!isClosed) {
                    close()
                } else {
                    Timber.tag("Network").d("• Socket closed by remote host")
                }
            }
        }.onFailure { Timber.w(it) }

        return DatagramCloseResult(closeResult.isSuccess)
    }

    override suspend fun open(): DatagramOpenResult {
        // A live socket blocks a second open, but a closed one is replaced.
        if (hasSocket && !socket!!.isClosed) {
            return DatagramOpenResult(false)
        }
        val openResult = runCatching {
            var newSocket: Socket = socketProvider.getSocket()
            try {
                newSocket.keepAlive = true
                if (newSocket is SSLSocket) {
                    newSocket.startHandshake()
                }
            } catch (e: Exception) {
                // A failure while closing is swallowed so the original exception is the one
                // rethrown.
                runCatching { newSocket.close() }
                throw e
            }
            // Assigned only after the handshake succeeds, so a failed open keeps the previous
            // socket.
            socket = newSocket
        }
        openResult.onFailure { Timber.d(it) }
        return DatagramOpenResult(openResult.isSuccess)
    }

    suspend fun readInternal(inputStream: InputStream): ByteArray {
        return withTimeout(15000L) {
            withContext(Dispatchers.IO) {
                Timber.tag("Network").d("← Reading packet")
                val packetHeaderResult = runCatching {
                    PacketHeader.read(inputStream)
                }.onFailure {
                    it.printStackTrace()
                    Timber.tag("Network").e("• Cannot read from server, connection cannot be established or was closed prematurely.")
                    Timber.tag("Network").i("• You might not be connected to the internet or the server is overloaded!")
                }

                val packetHeader = packetHeaderResult.getOrNull() ?: return@withContext ByteArray(0)

                // Drop the connection if the announced payload would not fit into the remaining heap
                val runtime = Runtime.getRuntime()
                val maxMemory = runtime.maxMemory()
                val usedMemory = runtime.totalMemory() - runtime.freeMemory()
                // With maxMemory 256 MB and 200 MB used, 56 MB remain, so a header announcing 60
                // MB closes the stream and yields an empty array.
                if (packetHeader.size > maxMemory - usedMemory) {
                    inputStream.close()
                    return@withContext ByteArray(0)
                }

                Timber.tag("Network").d("← Receiving packet (${packetHeader.type}) with size of ${packetHeader.size}")

                val headerBytes: ByteArray = packetHeader.toBytes()
                val bufferSize = packetHeader.size
                val bufferBytes = if (bufferSize > 0) {
                    val byteArray = ByteArray(bufferSize)
                    var bytesRead = 0
                    while (bytesRead < bufferSize) {
                        // A read may return fewer bytes than asked, so the loop advances by the
                        // real count; 20000 bytes take at least three reads of 8192, 8192 and
                        // 3616.
                        val length = minOf(bufferSize - bytesRead, 8192)
                        val bytesReadNow = inputStream.read(byteArray, bytesRead, length)
                        if (bytesReadNow < 0) {
                            // This escapes readInternal and is caught in receive, which returns an
                            // empty array.
                            throw EOFException("Stream ended after $bytesRead of $bufferSize bytes")
                        }
                        bytesRead += bytesReadNow
                    }
                    byteArray
                } else {
                    ByteArray(0)
                }
                // The header is serialized again ahead of the payload, so callers get the whole
                // packet.
                headerBytes + bufferBytes
            }
        }
    }

}
