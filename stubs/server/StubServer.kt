// The backend's stand-in, not the real backend (which can't be had here): one local port that serves the app's
// HTTP calls (HTTP/1.1) and its gRPC calls (plaintext HTTP/2, see StubGrpc) from a data folder. No answer is
// written here: HTTP `METHOD /some/path?query` is answered with `<data>/METHOD/some/path.json` (200) or
// `<data>/METHOD/some/path.STATUS.json` (that status), 404 when there is neither. Each request is logged on one line
// and, when a record file is given, appended to it as one JSON line (method, path, headers, body).
package server

import com.squareup.moshi.Moshi
import io.grpc.InsecureServerCredentials
import io.grpc.okhttp.OkHttpServerBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PushbackInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketException
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ServerSocketFactory
import kotlin.concurrent.thread

class StubServer(val data: File, private val record: File? = null) {
    private val listen = ServerSocket()
    private val grpcSockets = LinkedBlockingQueue<Socket>()
    private val json = Moshi.Builder().build().adapter(Map::class.java)

    val port: Int get() = listen.localPort

    /** Listens on 127.0.0.1 (port 0: a free one); HTTP/2 connections are handed to the gRPC server. */
    fun start(port: Int = 0): StubServer {
        listen.bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port))
        OkHttpServerBuilder.forPort(listen.localSocketAddress, InsecureServerCredentials.create())
            .socketFactory(HandedSockets())
            .apply { StubGrpc(this@StubServer).services().forEach { addService(it) } }
            .build().start()
        thread(isDaemon = true, name = "stub-server") {
            while (!listen.isClosed) {
                val socket = try { listen.accept() } catch (e: SocketException) { break }
                thread(isDaemon = true, name = "stub-server-connection") { try { serve(socket) } catch (e: IOException) { socket.close() } }
            }
        }
        return this
    }

    /** One line on stdout and, with a record file, one JSON line in it. */
    fun received(method: String, path: String, headers: Map<String, String>, body: String) {
        println("stub server: $method $path ${body.replace('\n', ' ')}")
        if (record != null) synchronized(this) {
            record.appendText(json.toJson(mapOf("method" to method, "path" to path, "headers" to headers, "body" to body)) + "\n")
        }
    }

    // An HTTP/2 connection opens with "PRI * HTTP/2.0"; anything else is read as HTTP/1.1.
    private fun serve(socket: Socket) {
        val input = PushbackInputStream(socket.getInputStream(), 3)
        val first = input.readNBytes(3)
        input.unread(first)
        if (String(first) == "PRI") grpcSockets.put(HandedSocket(socket, input)) else socket.use { serveHttp(input, it.getOutputStream()) }
    }

    private fun serveHttp(input: InputStream, output: OutputStream) {
        val head = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
        if (head.isEmpty()) return
        val (method, target) = head[0].split(' ')
        val headers = head.drop(1).associate { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
        val header = { name: String -> headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value }
        val body = when {
            header("Content-Length") != null -> input.readNBytes(header("Content-Length")!!.toInt())
            header("Transfer-Encoding").equals("chunked", ignoreCase = true) -> readChunked(input)
            else -> ByteArray(0)
        }
        val path = target.substringBefore('?')
        received(method, path, headers, String(body, Charsets.UTF_8))
        val (status, answer) = answer(method, path)
        val reason = when (status) { in 200..299 -> "OK"; 404 -> "Not Found"; else -> "Status $status" }
        output.write(("HTTP/1.1 $status $reason\r\nContent-Type: application/json\r\nContent-Length: ${answer.size}\r\n" +
            "Connection: close\r\n\r\n").toByteArray())
        output.write(answer)
        output.flush()
    }

    private fun answer(method: String, path: String): Pair<Int, ByteArray> {
        val base = File(data, method + path.trimEnd('/'))
        File(base.path + ".json").takeIf { it.isFile }?.let { return 200 to it.readBytes() }
        val withStatus = Regex(Regex.escape(base.name) + "\\.(\\d{3})\\.json")
        return base.parentFile.listFiles().orEmpty().firstNotNullOfOrNull { file ->
            withStatus.matchEntire(file.name)?.let { it.groupValues[1].toInt() to file.readBytes() }
        } ?: (404 to ByteArray(0))
    }

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b == -1) return if (line.size() == 0) null else line.toString()
            if (b == '\n'.code) return line.toString().trimEnd('\r')
            line.write(b)
        }
    }

    private fun readChunked(input: InputStream): ByteArray {
        val body = ByteArrayOutputStream()
        while (true) {
            val size = readLine(input)?.substringBefore(';')?.trim()?.toInt(16) ?: 0
            if (size == 0) break
            body.write(input.readNBytes(size))
            readLine(input)
        }
        while (!readLine(input).isNullOrEmpty()) Unit
        return body.toByteArray()
    }

    /** The gRPC server's listening socket: it takes the HTTP/2 connections this server accepted. */
    private inner class HandedSockets : ServerSocketFactory() {
        override fun createServerSocket(): ServerSocket = object : ServerSocket() {
            override fun bind(endpoint: SocketAddress?, backlog: Int) = Unit
            override fun accept(): Socket = grpcSockets.take().takeIf { it !is Closed } ?: throw SocketException("closed")
            override fun close() = grpcSockets.put(Closed())
            override fun getLocalSocketAddress(): SocketAddress = listen.localSocketAddress
        }
        override fun createServerSocket(port: Int) = throw UnsupportedOperationException()
        override fun createServerSocket(port: Int, backlog: Int) = throw UnsupportedOperationException()
        override fun createServerSocket(port: Int, backlog: Int, address: InetAddress?) = throw UnsupportedOperationException()
    }

    private class Closed : Socket()

    /** An accepted connection whose first bytes were read to tell HTTP/2 apart; they are read again from [input]. */
    private class HandedSocket(private val socket: Socket, private val input: InputStream) : Socket() {
        override fun getInputStream() = input
        override fun getOutputStream(): OutputStream = socket.getOutputStream()
        override fun close() = socket.close()
        override fun isClosed() = socket.isClosed
        override fun isConnected() = socket.isConnected
        override fun getLocalSocketAddress(): SocketAddress = socket.localSocketAddress
        override fun getRemoteSocketAddress(): SocketAddress = socket.remoteSocketAddress
        override fun setTcpNoDelay(on: Boolean) { socket.tcpNoDelay = on }
        override fun shutdownInput() = socket.shutdownInput()
        override fun shutdownOutput() = socket.shutdownOutput()
    }
}
