/*
 * Java constants class of R.dimen ids for the button view: a corner radius, four icon sizes and
 * five spacings. Each is an id to resolve through Resources, not a size in pixels.
 */
package resources;

import reg.jaldavex.sport.R;

/** Dimension resources of the button view. */
public final class Dimens {
    private Dimens() {
    }

    public static final int buttonCornerRadius = R.dimen.buttonCornerRadius;
    public static final int iconSizeLarge = R.dimen.iconSizeLarge;
    public static final int iconSizeMedium = R.dimen.iconSizeMedium;
    public static final int iconSizeSmall = R.dimen.iconSizeSmall;
    public static final int iconSizeXsmall = R.dimen.iconSizeXsmall;
    public static final int spaceLarge = R.dimen.spaceLarge;
    public static final int spaceMedium = R.dimen.spaceMedium;
    /**
     * spaceSmall, spaceXsmall and spaceXxsmall point at the same resources as res.Dimens, so
     * resizing one of them affects both the buttons and the tag and banner views.
     */
    public static final int spaceSmall = R.dimen.spaceSmall;
    public static final int spaceXsmall = R.dimen.spaceXsmall;
    public static final int spaceXxsmall = R.dimen.spaceXxsmall;
}
