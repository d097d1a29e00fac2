package app.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (dimen) that the legacy sport module views in this package's importers read.
 */
public abstract class DimenIds {
    public static final int drawableLeftPadding = R.dimen.drawableLeftPadding;
}
