package app.core.resources;

import reg.jaldavex.sport.R;

/**
 * Colors of the legacy document and register views.
 */
public abstract class ColorRes {
    public static final int green = R.color.green;
    public static final int greyLightMedium = R.color.greyLightMedium;
    public static final int greyLighter = R.color.greyLighter;
    public static final int red = R.color.red;
}
