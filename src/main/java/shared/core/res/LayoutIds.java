package shared.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int layout_scoreboard_full_template_1 = R.layout.layout_scoreboard_full_template_1;
    public static final int layout_scoreboard_light_template_1 = R.layout.layout_scoreboard_light_template_1;
}
