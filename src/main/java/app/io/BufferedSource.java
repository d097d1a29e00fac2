/*
 * Read-side contract over a buffer returned by J. Callers check how much data is available with
 * request, exhausted or require, then read fixed-size numbers, strings, byte arrays or
 * ByteStrings, compare bytes at an offset, or pick one of several Options with select. It can also
 * be read as a ReadableByteChannel, wrapped as an InputStream, or peeked.
 */
package app.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A {@link Source} backed by an internal {@link Buffer}.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer J();
    /**
     * request reports its result as a boolean, while require returns nothing and declares
     * EOFException, so require is the variant that fails when data is short.
     */
    boolean request(long byteCount);
    boolean exhausted();
    void require(long byteCount) throws EOFException;
    byte readByte() throws EOFException;
    short readShort() throws EOFException;
    int readInt() throws EOFException;
    long readLong() throws EOFException;
    short readShortLe() throws EOFException;
    int v2() throws EOFException;
    long R1() throws EOFException;
    long R2() throws EOFException;
    long Y0() throws EOFException;
    void skip(long byteCount);
    ByteString readByteString(long byteCount) throws EOFException;
    long j1(ByteString bytes);
    long m1(ByteString bytes);
    boolean rangeEquals(long offset, ByteString bytes);
    long readAll(Sink sink);
    String readString(Charset charset);
    String O0();
    String o1(long byteCount) throws EOFException;
    String u0(long limit);
    byte[] readByteArray();
    byte[] readByteArray(long byteCount) throws EOFException;
    void readFully(byte[] sink) throws EOFException;
    void readFully(Buffer sink, long byteCount) throws EOFException;
    int select(Options options);
/** Returns an input stream that reads from this source. */
    InputStream inputStream();
    BufferedSource peek();
    Buffer a0();
}
