// Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer:extension-okhttp, not served by the
// registries here), written from the app's calls: OkHttpDataSource.Factory(callFactory).setUserAgent(ua), handed to
// DefaultDataSource.Factory. A small working HttpDataSource that reads the media over the given OkHttp client.
package com.google.android.exoplayer2.ext.okhttp

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OkHttpDataSource(
    private val callFactory: Call.Factory,
    private val userAgent: String?,
    private val defaultRequestProperties: HttpDataSource.RequestProperties,
) : BaseDataSource(true), HttpDataSource {

    class Factory(private val callFactory: Call.Factory) : HttpDataSource.Factory {
        private val defaultRequestProperties = HttpDataSource.RequestProperties()
        private var userAgent: String? = null

        fun setUserAgent(userAgent: String?): Factory = apply { this.userAgent = userAgent }

        override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): Factory = apply {
            this.defaultRequestProperties.clearAndSet(defaultRequestProperties)
        }

        override fun createDataSource(): OkHttpDataSource =
            OkHttpDataSource(callFactory, userAgent, defaultRequestProperties)
    }

    private val requestProperties = HttpDataSource.RequestProperties()
    private var dataSpec: DataSpec? = null
    private var response: Response? = null
    private var stream: InputStream? = null
    private var opened = false
    private var bytesToRead = C.LENGTH_UNSET.toLong()
    private var bytesRead = 0L

    override fun getUri(): Uri? = response?.request?.url?.toString()?.let(Uri::parse) ?: dataSpec?.uri

    override fun getResponseCode(): Int = response?.code ?: -1

    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

    override fun setRequestProperty(name: String, value: String) = requestProperties.set(name, value)

    override fun clearRequestProperty(name: String) = requestProperties.remove(name)

    override fun clearAllRequestProperties() = requestProperties.clear()

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        bytesRead = 0
        transferInitializing(dataSpec)
        val call = callFactory.newCall(buildRequest(dataSpec))
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSource.HttpDataSourceException.TYPE_OPEN)
        }
        this.response = response
        val body = response.body
        // Every unsuccessful code throws here, while ExoPlayer's class first checks for a 416
        // whose Content-Range size equals the requested position and opens that as an empty read
        // at the end of the content.
        if (!response.isSuccessful || body == null) {
            val headers = response.headers.toMultimap()
            val errorBody = runCatching { body?.bytes() }.getOrNull() ?: ByteArray(0)
            closeResponse()
            throw HttpDataSource.InvalidResponseCodeException(response.code, response.message, null, headers, dataSpec, errorBody)
        }
        val stream = body.byteStream()
        this.stream = stream
        // A server that ignores the range answers 200 from the start: skip up to the asked position.
        val skip = if (response.code == 200 && dataSpec.position != 0L) dataSpec.position else 0L
        // One skip call must cover the whole offset or opening fails, while ExoPlayer's class
        // keeps reading and dropping bytes until it reaches the offset.
        if (skip > 0 && stream.skip(skip) != skip) {
            closeResponse()
            throw HttpDataSource.HttpDataSourceException(dataSpec, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE, HttpDataSource.HttpDataSourceException.TYPE_OPEN)
        }
        val contentLength = body.contentLength()
        bytesToRead = when {
            dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
            contentLength != -1L -> contentLength - skip
            else -> C.LENGTH_UNSET.toLong()
        }
        opened = true
        transferStarted(dataSpec)
        return bytesToRead
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        val remaining = if (bytesToRead == C.LENGTH_UNSET.toLong()) length.toLong() else bytesToRead - bytesRead
        if (remaining <= 0) return C.RESULT_END_OF_INPUT
        val read = try {
            checkNotNull(stream).read(buffer, offset, minOf(length.toLong(), remaining).toInt())
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException.createForIOException(e, checkNotNull(dataSpec), HttpDataSource.HttpDataSourceException.TYPE_READ)
        }
        if (read == -1) return C.RESULT_END_OF_INPUT
        bytesRead += read
        bytesTransferred(read)
        return read
    }

    override fun close() {
        if (opened) {
            opened = false
            transferEnded()
        }
        closeResponse()
    }

    private fun closeResponse() {
        response?.close()
        response = null
        stream = null
    }

    private fun buildRequest(dataSpec: DataSpec): Request {
        val builder = Request.Builder().url(dataSpec.uri.toString())
        val headers = defaultRequestProperties.snapshot + requestProperties.snapshot + dataSpec.httpRequestHeaders
        headers.forEach { (name, value) -> builder.header(name, value) }
        userAgent?.let { builder.header("User-Agent", it) }
        if (dataSpec.position != 0L || dataSpec.length != C.LENGTH_UNSET.toLong()) {
            val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else (dataSpec.position + dataSpec.length - 1).toString()
            builder.header("Range", "bytes=${dataSpec.position}-$end")
        }
        val body = dataSpec.httpBody?.toRequestBody()
            ?: if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) ByteArray(0).toRequestBody() else null
        // This builder sets no Accept-Encoding header, so OkHttp may ask for gzip and unzip the
        // body, while ExoPlayer's class sends identity unless the spec's gzip flag is set.
        builder.method(dataSpec.httpMethodString, body)
        return builder.build()
    }
}
