/*
 * Groups four fixed int identifiers as compile-time constants that callers reference by name.
 */
package zennoza;

public abstract class StyleIds {
    public static final int STYLE_A = 2132017231;
    public static final int STYLE_B = 2132017232;
    public static final int STYLE_C = 2132017233;
    public static final int STYLE_D = 2132017243;
}
