package shared.app.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (drawable) that the legacy sport module views in this package's importers read.
 */
public abstract class DrawableIds {
    public static final int divider_sports = R.drawable.divider_sports;
    public static final int ic_add = R.drawable.ic_add;
}
