package shared.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (drawable) that the legacy sport module views in this package's importers read.
 */
public abstract class DrawableIds {
    public static final int divider_full_sets = R.drawable.divider_full_sets;
    public static final int divider_light_sets = R.drawable.divider_light_sets;
}
