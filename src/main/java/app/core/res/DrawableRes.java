package app.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (drawable) that the legacy sport module views in this package's importers read.
 */
public abstract class DrawableRes {
    public static final int animation_coin = R.drawable.animation_coin;
}
