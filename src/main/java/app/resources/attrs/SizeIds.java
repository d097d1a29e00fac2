/*
 * Holds one constant integer id for a minimum-height dimension resource.
 */
package app.resources.attrs;

public abstract class SizeIds {
    public static final int minHeight = 2131166276;
}
