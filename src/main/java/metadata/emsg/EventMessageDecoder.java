/*
 * Turns an event-message payload back into an EventMessage wrapped in Metadata with exactly one
 * entry. The fields come in the order EventMessageEncoder writes them: two strings, two longs,
 * then raw bytes.
 */
package metadata.emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import metadata.BufferMetadataDecoder;
import metadata.MetadataBuffer;

import util.Checks;
import util.OutrightRequestBuilder;

public final class EventMessageDecoder extends BufferMetadataDecoder {
    @Override
    protected Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
        // buffer.array() needs an array-backed ByteBuffer and throws otherwise; only the bytes up
        // to limit() reach the reader.
        Metadata.Entry[] entryArr = {parseEventMessage(new OutrightRequestBuilder(buffer.array(), buffer.limit()))};
        return new Metadata(entryArr);
    }

    public EventMessage parseEventMessage(OutrightRequestBuilder emsgData) {
        String schemeIdUri = Checks.checkNotNull(emsgData.readString());
        String value = Checks.checkNotNull(emsgData.readString());
        long timescale = emsgData.readLong();
        long durationMs = emsgData.readLong();
        // Every byte from the reader's position to its limit is copied into a new payload array,
        // which is empty when nothing is left.
        byte[] messageData = Arrays.copyOfRange(emsgData.getData(), emsgData.getPosition(), emsgData.getLimit());
        return new EventMessage(schemeIdUri, value, timescale, durationMs, messageData);
    }
}
