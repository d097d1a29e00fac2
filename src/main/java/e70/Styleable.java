/*
 * ICON_BUTTON_VIEW is the attribute array passed when obtaining the view's styled attributes. The
 * other four constants are indexes into that array, used to read decoration, enabled, size and
 * type.
 */
package e70;

import reg.jaldavex.sport.R;

/** Attributes of the icon button view. */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] ICON_BUTTON_VIEW = R.styleable.IconButtonView;
    public static final int ICON_BUTTON_VIEW_DECORATION = R.styleable.IconButtonView_decoration;
    public static final int ICON_BUTTON_VIEW_ENABLED = R.styleable.IconButtonView_enabled;
    public static final int ICON_BUTTON_VIEW_SIZE = R.styleable.IconButtonView_size;
    public static final int ICON_BUTTON_VIEW_TYPE = R.styleable.IconButtonView_type;
}
