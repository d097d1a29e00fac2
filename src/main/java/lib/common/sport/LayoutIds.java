package lib.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int layout_scoreboard_prelive = R.layout.layout_scoreboard_prelive;
    public static final int view_set = R.layout.view_set;
}
