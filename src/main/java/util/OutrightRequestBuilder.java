package util;

import java.nio.charset.StandardCharsets;

/** Reads big-endian values and null-terminated strings from a byte array, from a position up to a limit. */
public final class OutrightRequestBuilder {

    private final byte[] data;
    private final int limit;
    private int position;

    public OutrightRequestBuilder(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int getLimit() {
        return limit;
    }

    /** The string up to the next 0 byte (or the limit), which is skipped; null when nothing is left to read. */
    public String readString() {
        if (position >= limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String string = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return string;
    }

    public long readLong() {
        if (limit - position < 8) {
            throw new IndexOutOfBoundsException("8 bytes needed at " + position + ", limit " + limit);
        }
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}
