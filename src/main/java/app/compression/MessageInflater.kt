/*
 * Decompresses one raw DEFLATE message back into the caller's buffer. The input is copied into an
 * internal buffer with four extra bytes appended, then inflated. The Inflater keeps its context
 * across calls unless noContextTakeover resets it.
 */
package app.compression

import app.io.Buffer
import app.io.InflaterSource
import java.io.Closeable
import java.util.zip.Inflater

class MessageInflater(
    private val noContextTakeover: Boolean
) : Closeable {
    private val buffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource: InflaterSource = InflaterSource(buffer, inflater)

    /**
     * Decompresses the remaining bytes in `buffer` and writes the result back to `buffer`.
     */
    fun decompress(buffer: Buffer) {
        require(this.buffer.size() == 0L)

        if (noContextTakeover) {
            inflater.reset()
        }

        this.buffer.writeAll(buffer)
        this.buffer.writeInt(0xffff)
        // bytesRead counts across all calls, so the stop target adds this call's byte count to it.
        val totalBytes = inflater.bytesRead + this.buffer.size()

        // Inflates repeatedly until every byte of this call, including the appended four, has been
        // consumed.
        do {
            inflaterSource.readOrInflate(
                buffer,
                Long.MAX_VALUE
            )
        } while (inflater.bytesRead < totalBytes)
    }

    override fun close() {
        inflaterSource.close()
    }
}
