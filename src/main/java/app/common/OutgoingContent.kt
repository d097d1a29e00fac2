/*
 * Models an outgoing HTTP payload as a closed hierarchy. Every kind shares length, content type,
 * status and headers, and each subclass fixes one way of delivering the body: none, a channel to
 * read from, a writer into a channel, or a whole byte array. Unless overridden, there is no
 * content type, no status and empty headers.
 */
package app.common

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

@Suppress("KDocMissingDocumentation")
public sealed class OutgoingContent {
    public abstract val contentLength: Long?

    public open val contentType: ContentType? get() = null

    public open val status: HttpStatusCode? get() = null

    public open val headers: Headers get() = Headers.Empty

    public abstract class NoContent : OutgoingContent()

    public abstract class ReadChannelContent : OutgoingContent() {
        public abstract fun readFrom(): ByteReadChannel
    }

    public abstract class WriteChannelContent : OutgoingContent() {
        public abstract suspend fun writeTo(channel: ByteWriteChannel)
    }

    public abstract class ByteArrayContent : OutgoingContent() {
        public abstract fun bytes(): ByteArray
    }
}
