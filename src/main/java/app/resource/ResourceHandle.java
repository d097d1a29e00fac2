/*
 * Marks a Closeable resource, adding no methods, so try-with-resources can release it.
 */
package app.resource;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {
}
