package metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/** The input buffer that a {@link BufferMetadataDecoder} reads: an ExoPlayer decoder input buffer (data, timeUs, flags). */
public class MetadataBuffer extends DecoderInputBuffer {

    public MetadataBuffer() {
        super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
