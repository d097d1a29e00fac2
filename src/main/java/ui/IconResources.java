package ui;

public abstract class IconResources {
    public static final int firstResourceId;
    public static final int secondResourceId;
    /** Height of the bottom sheet's header icon. */
    public static final int size = reg.jaldavex.sport.R.dimen.iconSize;

    static {
        // Both are assigned in a static block, so neither is a compile-time constant inlined into
        // callers.
        firstResourceId = R.drawable.info_icon;
        secondResourceId = R.drawable.error;
    }
}
