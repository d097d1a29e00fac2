/*
 * Holds one integer style resource identifier as a compile-time constant.
 */
package app.resources3;

public abstract class ThemeRes {
    public static final int styleId = 2131951660;
}
