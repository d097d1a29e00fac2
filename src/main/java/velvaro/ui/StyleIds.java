/*
 * Holds one static final int, inlined by the compiler where used.
 */
package velvaro.ui;

public abstract class StyleIds {
    public static final int styleId = 2132082723;
}
