/*
 * Turns a suspend lambda into streaming outgoing content: writeTo hands the channel straight to
 * body, and whatever it writes becomes the payload.
 */
package app.common

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteWriteChannel

public class ChannelWriterContent(
    private val body: suspend (ByteWriteChannel) -> Unit,
    override val contentType: ContentType?,
    override val status: HttpStatusCode? = null,
    override val contentLength: Long? = null
) : OutgoingContent.WriteChannelContent() {

    override suspend fun writeTo(channel: ByteWriteChannel) {
        body(channel)
    }
}
