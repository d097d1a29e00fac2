package metadata;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/** Base of the decoders that read a whole metadata sample from the buffer's data. */
public abstract class BufferMetadataDecoder {

    public final Metadata decode(MetadataBuffer inputBuffer) {
        return decode(inputBuffer, util.Checks.checkNotNull(inputBuffer.data));
    }

    protected abstract Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer);
}
