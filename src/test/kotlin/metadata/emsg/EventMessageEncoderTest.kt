/*
 * Compares EventMessageEncoder's output with a byte layout written by hand, and checks that an
 * earlier, larger message leaves nothing behind in the next result.
 */
package metadata.emsg

import com.google.android.exoplayer2.metadata.emsg.EventMessage
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventMessageEncoderTest {

    /**
     * Each string is written one byte per char and ended by a zero byte, then duration and id
     * follow as big-endian longs, then the raw data.
     */
    private fun expected(scheme: String, value: String, duration: Long, id: Long, data: ByteArray): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            writeBytes(scheme); writeByte(0); writeBytes(value); writeByte(0)
            writeLong(duration); writeLong(id); write(data)
        }
        return bytes.toByteArray()
    }

    @Test
    fun encodesEachMessageOnItsOwn() {
        val encoder = EventMessageEncoder()
        val data = byteArrayOf(1, 2, 3)
        encoder.encode(EventMessage("urn:first", "x", 5, 1, ByteArray(40)))

        val encoded = encoder.encode(EventMessage("urn:scte:scte35", "1", 1000, 7, data))

        assertArrayEquals(expected("urn:scte:scte35", "1", 1000, 7, data), encoded)
    }

}
