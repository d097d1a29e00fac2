/*
 * Constant integer ids for padding and icon-size dimension resources, kept as static int fields.
 */
package app.mission;

public abstract class DimenIds
{
    public static final int smallPadding = 2131165511;
    public static final int mediumPadding = 2131165512;

    public static final int largePadding = 2131165874;
    public static final int iconSize = 2131166301;
}
