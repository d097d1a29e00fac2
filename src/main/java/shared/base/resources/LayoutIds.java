package shared.base.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int layout_soft_landing_odd_view = R.layout.layout_soft_landing_odd_view;
    public static final int layout_soft_landing_odds_view = R.layout.layout_soft_landing_odds_view;
}
