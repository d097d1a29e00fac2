/*
 * Collects R.color resource ids as static int constants under one final class, each field named
 * after the colour resource it holds, casing included. The private constructor means the class is
 * never instantiated and only serves its static fields.
 */
package e70;

import reg.jaldavex.sport.R;

/** Colour resources of the icon buttons and the match page header buttons (each the colour of the same name). */
public final class ColorResIds {
    private ColorResIds() {
    }

    /**
     * Each field holds the resource id, not a resolved colour. Callers must still resolve it, for
     * example against a Context or theme, before drawing with it.
     */
    public static final int GHOST = R.color.GHOST;
    public static final int GHOST_ALT = R.color.GHOST_ALT;
    public static final int GHOST_ALT_PRESSED = R.color.GHOST_ALT_PRESSED;
    public static final int GHOST_ALT_SELECTED = R.color.GHOST_ALT_SELECTED;
    public static final int GHOST_PRESSED = R.color.GHOST_PRESSED;
    public static final int GHOST_PRIMARY_PRESSED = R.color.GHOST_PRIMARY_PRESSED;
    public static final int GHOST_PRIMARY_SELECTED = R.color.GHOST_PRIMARY_SELECTED;
    public static final int GHOST_SELECTED = R.color.GHOST_SELECTED;
    public static final int ON_GHOST_TERTIARY = R.color.ON_GHOST_TERTIARY;
    public static final int ON_GHOST_TERTIARY_ALT = R.color.ON_GHOST_TERTIARY_ALT;
    public static final int ON_PRIMARY = R.color.ON_PRIMARY;
    public static final int ON_PRIMARY_ALT = R.color.ON_PRIMARY_ALT;
    public static final int ON_TERTIARY = R.color.ON_TERTIARY;
    public static final int PRIMARY = R.color.PRIMARY;
    public static final int PRIMARY_ALT = R.color.PRIMARY_ALT;
    public static final int PRIMARY_ALT_PRESSED = R.color.PRIMARY_ALT_PRESSED;
    public static final int PRIMARY_ALT_SELECTED = R.color.PRIMARY_ALT_SELECTED;
    public static final int PRIMARY_PRESSED = R.color.PRIMARY_PRESSED;
    public static final int PRIMARY_SELECTED = R.color.PRIMARY_SELECTED;
    public static final int TERTIARY = R.color.TERTIARY;
    public static final int TERTIARY_ALT = R.color.TERTIARY_ALT;
    public static final int TERTIARY_ALT_PRESSED = R.color.TERTIARY_ALT_PRESSED;
    public static final int TERTIARY_ALT_SELECTED = R.color.TERTIARY_ALT_SELECTED;
    public static final int TERTIARY_PRESSED = R.color.TERTIARY_PRESSED;
    public static final int TERTIARY_SELECTED = R.color.TERTIARY_SELECTED;
    /**
     * The two camel-case entries follow the same rule: the field name matches the resource name
     * exactly.
     */
    public static final int defaultIconTint = R.color.defaultIconTint;
    public static final int defaultTextColor = R.color.defaultTextColor;
}
