/*
 * Holds one int resource id, assigned once in the static initializer.
 */
package app.resources;

/**
 * Resource id holder.
 */
public abstract class StyleIds {
    public static final int STYLE_RES;

    static {
        STYLE_RES = 2131951616;
    }
}
