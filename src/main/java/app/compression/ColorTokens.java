/*
 * Exposes one okio ByteString, decoded once from a hex constant, through a static getter.
 */
package app.compression;

public abstract class ColorTokens {
    private static final okio.ByteString BLACK_COLOR = okio.ByteString.Companion.decodeHex("000000ffff");

    public static final okio.ByteString getBlackColor() {
        return BLACK_COLOR;
    }
}
