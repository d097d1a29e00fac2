/*
 * Java constants class of R.dimen ids for the tag and banner views. The values are ids to resolve
 * through Resources, not pixel sizes. spaceSmall, spaceXsmall and spaceXxsmall are the same
 * resources that resources.Dimens exports.
 */
package res;

import reg.jaldavex.sport.R;

/** Dimension resources of the tag and banner views. */
public final class Dimens {
    private Dimens() {
    }

    public static final int radiusBanner = R.dimen.radiusBanner;
    public static final int spaceSmall = R.dimen.spaceSmall;
    public static final int spaceXsmall = R.dimen.spaceXsmall;
    public static final int spaceXxsmall = R.dimen.spaceXxsmall;
    public static final int spaceXxxsmall = R.dimen.spaceXxxsmall;
    public static final int tagCornerRadius = R.dimen.tagCornerRadius;
}
