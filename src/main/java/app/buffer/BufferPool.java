/*
 * Pool contract for ByteBuffers: acquire one by capacity, then release it back.
 */
package app.buffer;

import java.nio.ByteBuffer;

public interface BufferPool {
    void release(ByteBuffer byteBuffer);

    ByteBuffer acquire(int capacity);
}
