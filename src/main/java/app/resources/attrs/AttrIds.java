/*
 * Constant integer ids for theme attributes covering elevation, radius, padding and margin, kept
 * as static int fields.
 */
package app.resources.attrs;

public abstract class AttrIds {
    public static final int elevationAttr = 2130969609;
    public static final int radiusAttr = 2130969781;
    public static final int paddingAttr = 2130970084;
    public static final int marginAttr = 2130970086;
}
