/*
 * Encodes an event message with EventMessageEncoder, wraps the bytes in a MetadataBuffer and
 * checks that EventMessageDecoder returns one entry equal to the original.
 */
package metadata.emsg

import com.google.android.exoplayer2.metadata.emsg.EventMessage
import java.nio.ByteBuffer
import metadata.MetadataBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventMessageDecoderTest {

    @Test
    fun decodesWhatTheEncoderWrote() {
        // The arguments are scheme, value, duration, id and message data.
        val message = EventMessage("urn:scte:scte35", "1", 1000, 7, byteArrayOf(1, 2, 3))
        val buffer = MetadataBuffer().apply { data = ByteBuffer.wrap(EventMessageEncoder().encode(message)) }

        val decoded = EventMessageDecoder().decode(buffer)!!

        assertEquals(1, decoded.length())
        assertEquals(message, decoded.get(0))
    }
}
