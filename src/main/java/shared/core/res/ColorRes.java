package shared.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (color) that the legacy sport module views in this package's importers read.
 */
public abstract class ColorRes {
    public static final int blackAlpha30 = R.color.blackAlpha30;
}
