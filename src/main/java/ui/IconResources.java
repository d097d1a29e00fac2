package ui;

public abstract class IconResources {
    public static final int firstResourceId;
    public static final int secondResourceId;

    static {
        // Both are assigned in a static block, so neither is a compile-time constant inlined into
        // callers.
        firstResourceId = R.drawable.info_icon;
        secondResourceId = R.drawable.error;
    }
}
