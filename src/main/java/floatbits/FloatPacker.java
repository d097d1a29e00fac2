package floatbits;

/**
 * Packs the raw bits of two floats into one long: {@code a} in the high 32 bits,
 * {@code b} in the low 32 bits.
 */
public abstract class FloatPacker {
    public static final long packFloats(float a, float b) {
        long x = Float.floatToIntBits(a);
        // The mask stops a negative b from sign-extending over the bits of a.
        return Point.toPacked((x << 32) | (Float.floatToIntBits(b) & 0xffff_ffffL)); // 63..32 & 31..0
    }
}
