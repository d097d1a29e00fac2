package lib.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (color) that the legacy sport module views in this package's importers read.
 */
public abstract class ColorRes {
    public static final int grey = R.color.grey;
    public static final int greyLightMedium = R.color.greyLightMedium;
    public static final int greyLighter = R.color.greyLighter;
}
