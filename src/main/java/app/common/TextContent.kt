/*
 * Encodes a string once, at construction, with the charset named in its content type, or UTF-8
 * when none is named. contentLength is therefore the encoded byte count, not the character count;
 * "é" counts 2 in UTF-8.
 */
package app.common

import charsets.encodeToBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset

public class TextContent(
    private val text: String,
    override val contentType: ContentType,
    override val status: HttpStatusCode? = null
) : OutgoingContent.ByteArrayContent() {

    private val bytes: ByteArray = run {
        val charset = contentType.charset() ?: Charsets.UTF_8
        if (charset == Charsets.UTF_8) { // optimized path
            text.encodeToByteArray()
        } else {
            charset.newEncoder().encodeToBytes(text, 0, text.length)
        }
    }

    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    /**
     * Only the first 30 characters of the text are shown.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
