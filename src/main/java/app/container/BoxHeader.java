/*
 * Parses a fixed 40-byte little-endian header record from a ParsableByteArray into four int
 * fields, and tests one flag bit.
 */
package app.container;

import com.google.android.exoplayer2.util.ParsableByteArray;

final class BoxHeader implements Atom {
    public final int timescale;
    public final int flags;
    public final int duration;
    public final int size;

    /**
     * Reads ints at offsets 0, 12, 16 and 24 and skips the rest, so the buffer always advances by
     * exactly 40 bytes.
     */
    public static BoxHeader parse(ParsableByteArray buffer) {
        int timescale2 = buffer.readLittleEndianInt();
        buffer.skipBytes(8);
        int flags2 = buffer.readLittleEndianInt();
        int duration2 = buffer.readLittleEndianInt();
        buffer.skipBytes(4);
        int size2 = buffer.readLittleEndianInt();
        buffer.skipBytes(12);
        return new BoxHeader(timescale2, flags2, duration2, size2);
    }

    private BoxHeader(int timescale2, int flags2, int duration2, int size2) {
        this.timescale = timescale2;
        this.flags = flags2;
        this.duration = duration2;
        this.size = size2;
    }

    // "avih" read as a little-endian int
    @Override
    public int getType() {
        return 1751742049;
    }

    /**
     * Tests bit 0x10, e.g. flags 0x30 gives true and 0x20 gives false.
     */
    public boolean hasFlagSet() {
        return (this.flags & 0x10) == 16;
    }
}
