package app.resources;

/**
 * Resource id holder.
 */
public abstract class LayoutIds {
    public static final int LAYOUT_RES;

    /** The app message dialog's content (title, subtitle), and the same with an input field. */
    public static final int layout_after_login_dialog = reg.jaldavex.sport.R.layout.layout_after_login_dialog;
    public static final int layout_after_login_dialog_input = reg.jaldavex.sport.R.layout.layout_after_login_dialog_input;

    static {
        // Assigned in a static block, so the value is not a compile-time constant.
        LAYOUT_RES = 2131231125;
    }
}
