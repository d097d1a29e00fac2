/*
 * One static check that returns its non-null argument, so it can wrap an expression inline.
 */
package util;

/** Argument checks that fail fast. */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
