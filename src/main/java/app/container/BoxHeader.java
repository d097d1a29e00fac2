package app.container;

import oe0.g0_2;

final class BoxHeader implements Atom {
    public final int timescale;
    public final int flags;
    public final int duration;
    public final int size;

    /**
     * Reads run strictly in this order; moving any call changes which value lands in each field.
     */
    public static BoxHeader parse(g0_2 buffer) {
        int timescale2 = buffer.t();
        buffer.U(8);
        int flags2 = buffer.t();
        int duration2 = buffer.t();
        buffer.U(4);
        int size2 = buffer.t();
        buffer.U(12);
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
     * True only when bit 0x10 of flags is set; other bits are ignored, e.g. 0x11 and 0x10 both
     * give true.
     */
    public boolean hasFlagSet() {
        return (this.flags & 0x10) == 16;
    }
}
