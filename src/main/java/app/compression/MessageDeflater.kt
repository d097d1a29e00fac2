/*
 * Compresses one message in place with raw DEFLATE (nowrap, no zlib header). After a flush it
 * trims the trailing EMPTY_DEFLATE_BLOCK, or appends a zero byte if that tail is absent. The
 * Deflater lives across calls, so its context carries over unless noContextTakeover resets it.
 */
package app.compression

import app.io.Buffer
import app.io.ByteString
import app.io.DeflaterSink
import java.io.Closeable
import java.util.zip.Deflater

class MessageDeflater(
    private val noContextTakeover: Boolean
) : Closeable {
    private val deflated = Buffer()
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(deflated, deflater)

    /**
     * Compresses the remaining bytes in `buffer` and writes the result back to `buffer`.
     */
    fun compress(buffer: Buffer) {
        // The scratch buffer must be empty. Each call drains it, so a leftover means an earlier
        // call failed partway.
        require(deflated.size() == 0L)

        if (noContextTakeover) {
            deflater.reset()
        }

        deflaterSink.write(
            buffer,
            buffer.size()
        )
        // Flushing pushes all pending output into deflated before the tail check.
        deflaterSink.flush()

        // Remove tail if present.
        if (endsWithTail(
                deflated,
                EMPTY_DEFLATE_BLOCK
            )
        ) {
            val newSize = deflated.size() - 4
            // Shrinks the buffer in place, dropping its last four bytes.
            deflated.readAndWriteUnsafe().use { it.resizeBuffer(newSize) }
        } else {
            deflated.writeByte(0x00)
        }

        // Moves every compressed byte back and empties deflated for the next call.
        buffer.write(
            deflated,
            deflated.size()
        )
    }

    override fun close() {
        deflaterSink.close()
    }

    private fun endsWithTail(
        buffer: Buffer,
        tail: ByteString
    ): Boolean {
        return buffer.rangeEquals(
            buffer.size() - tail.size(),
            tail
        )
    }
}
