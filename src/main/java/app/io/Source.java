package app.io;

import java.io.Closeable;
import java.io.IOException;

    /**
 * Supplies a stream of bytes.
 */
    public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);
    /**
     * returns Source’s timeout.
     */
    Timeout timeout();
    /**
     * Unlike Sink.close, this close still declares IOException, so callers must handle it.
     */
    @Override
    void close() throws IOException;
}
