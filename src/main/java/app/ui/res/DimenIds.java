/*
 * Holds three int resource ids, ITEM_SPACING, ITEM_HEIGHT and ITEM_WIDTH, each assigned once in
 * the static initializer.
 */
package app.ui.res;

/**
 * Resource id holder.
 */
public abstract class DimenIds {
    public static final int ITEM_SPACING;
    public static final int ITEM_HEIGHT;
    public static final int ITEM_WIDTH;

    static {
        ITEM_SPACING = 2132149091;
        ITEM_HEIGHT = 2132149103;
        ITEM_WIDTH = 2132149104;
    }
}
