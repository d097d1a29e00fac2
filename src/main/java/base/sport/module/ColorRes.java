package base.sport.module;

import reg.jaldavex.sport.R;

/**
 * Resource ids (color) that the legacy sport module views in this package's importers read.
 */
public abstract class ColorRes {
    public static final int red = R.color.red;
}
