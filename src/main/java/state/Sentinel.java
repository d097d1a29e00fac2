/*
 * Provides one marker object, reachable only through INSTANCE.
 */
package state;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();

    private Sentinel() {
    }
}
