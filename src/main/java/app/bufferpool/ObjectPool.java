/*
 * Pool contract in which acquire hands out an object, release returns one and clear empties the
 * pool; it is also Closeable.
 */
package app.bufferpool;

import java.io.Closeable;

public interface ObjectPool extends Closeable {

    Object acquire();

    void release(Object obj);

    /**
     * Clear pool
     */
    void clear();

    abstract class ObjectPoolHelper {
        /**
         * Only forwards to the given pool's clear.
         */
        public static void clearPool(ObjectPool objectPool) {
            objectPool.clear();
        }
    }
}
