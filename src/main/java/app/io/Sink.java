package app.io;

import java.io.Closeable;
import java.io.Flushable;

/** Receives a stream of bytes.*/
public interface Sink extends Closeable,Flushable {
    void write(Buffer source, long byteCount);
    @Override
    void flush();
/** Returns this sink's timeout.*/
    Timeout timeout();
    /**
     * close and flush drop IOException from the throws clauses of Closeable and Flushable.
     */
    @Override
    void close();
}
