package base.sport.module;

import reg.jaldavex.sport.R;

/**
 * Resource ids (drawable) that the legacy sport module views in this package's importers read.
 */
public abstract class DrawableIds {
    public static final int background_round_corner = R.drawable.background_round_corner;
    public static final int background_round_corner_bottom = R.drawable.background_round_corner_bottom;
    public static final int background_round_corner_top = R.drawable.background_round_corner_top;
}
