package app.resources;

/**
 * Resource id holder.
 */
public abstract class LayoutIds {
    public static final int LAYOUT_RES;

    static {
        // Assigned in a static block, so the value is not a compile-time constant.
        LAYOUT_RES = 2131231125;
    }
}
