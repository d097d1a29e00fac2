/*
 * Every call to getBufferPool returns the same static pool, which is created once when the class
 * initializes, so all callers share its buffers.
 */
package app.bufferpool;

public abstract class BufferPoolHolder {
    // Shared pool handing out 4096-byte buffers
    private static final ObjectPool bufferPool =
            new ByteArrayPool(128) {
                @Override
                protected byte[] createArray() {
                    return new byte[4096];
                }
            };

    public static final ObjectPool getBufferPool() {
        return bufferPool;
    }
}
