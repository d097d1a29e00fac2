/*
 * Constant integer ids for three color resources, kept as static int fields.
 */
package app.mission;

public abstract class ColorIds {
    public static final int colorPrimary = 2131623965;
    public static final int colorSecondary = 2131623966;
    public static final int colorSurface = 2131624069;
}
