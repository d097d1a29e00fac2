package app.io;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

/**
 * A {@link Sink} backed by an internal {@link Buffer}.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer J();
    BufferedSink c0();
    /**
     * Redeclared without throws IOException, so callers of flush need no checked-exception
     * handling.
     */
    @Override
    void flush();
    BufferedSink s0();
    long writeAll(Source source);
    /**
     * Write methods return a BufferedSink so calls can be chained.
     */
    BufferedSink writeUtf8(String string);
    BufferedSink writeUtf8(String string, int beginIndex, int endIndex);
    BufferedSink write(ByteString byteString);
    BufferedSink write(byte[] source);
    BufferedSink write(byte[] source, int offset, int byteCount);
    BufferedSink I1(int value);
    BufferedSink m0(int value);
    BufferedSink u1(int value);
    BufferedSink f1(long value);
    BufferedSink n2(long value);
/** Returns an output stream that writes to this sink.*/
    OutputStream outputStream();
}
