/*
 * Collects R.dimen resource ids of the icon button view as static constants in a final,
 * non-instantiable class. Each field is an id, not a size. It must be resolved through Resources,
 * for example getDimensionPixelSize, before it is used for layout.
 */
package e70;

import reg.jaldavex.sport.R;

/** Dimension resources of the icon button view. */
public final class Dimens {
    private Dimens() {
    }

    public static final int CORNER_RADIUS = R.dimen.CORNER_RADIUS;
    public static final int CORNER_RADIUS_XSMALL = R.dimen.CORNER_RADIUS_XSMALL;
    public static final int ICON_SIZE_LARGE = R.dimen.ICON_SIZE_LARGE;
    public static final int ICON_SIZE_MEDIUM = R.dimen.ICON_SIZE_MEDIUM;
    public static final int ICON_SIZE_SMALL = R.dimen.ICON_SIZE_SMALL;
    public static final int ICON_SIZE_XSMALL = R.dimen.ICON_SIZE_XSMALL;
    public static final int SPACE_XSMALL = R.dimen.SPACE_XSMALL;
    public static final int SPACE_XXSMALL = R.dimen.SPACE_XXSMALL;
    public static final int SPACE_XXXSMALL = R.dimen.SPACE_XXXSMALL;
}
