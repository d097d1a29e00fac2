/*
 * Serializes an EventMessage into bytes: the scheme id and value as zero-terminated strings, then
 * two 8-byte big-endian longs, then the raw message data. Every call reuses the same byte buffer.
 */
package metadata.emsg;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EventMessageEncoder {
    private final ByteArrayOutputStream byteStream = new ByteArrayOutputStream(512);
    private final DataOutputStream dataStream = new DataOutputStream(this.byteStream);

    private static void writeNullTerminated(DataOutputStream dataOutputStream, String str) throws IOException {
        // writeBytes keeps only the low eight bits of each char, so "ab" becomes three bytes: a, b
        // and the zero terminator.
        dataOutputStream.writeBytes(str);
        dataOutputStream.writeByte(0);
    }

    public byte[] encode(EventMessage eventMessage) {
        // Clears the previous message's bytes; without this, each result would begin with the
        // earlier output.
        this.byteStream.reset();
        try {
            writeNullTerminated(this.dataStream, eventMessage.schemeIdUri);
            String str = eventMessage.value;
            if (str == null) {
                str = "";
            }
            writeNullTerminated(this.dataStream, str);
            // For example, scheme "ab", a null value and 3 data bytes give 3 + 1 + 16 + 3 = 23
            // bytes.
            this.dataStream.writeLong(eventMessage.durationMs);
            this.dataStream.writeLong(eventMessage.id);
            this.dataStream.write(eventMessage.messageData);
            this.dataStream.flush();
            return this.byteStream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
