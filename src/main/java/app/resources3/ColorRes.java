/*
 * Holds two integer style resource identifiers as compile-time constants.
 */
package app.resources3;

public abstract class ColorRes {
    public static final int primaryStyleId = 2132086455;
    public static final int secondaryStyleId = 2132086456;
}
