package app.sport.module;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int layout_scoreboard_full_template_2 = R.layout.layout_scoreboard_full_template_2;
    public static final int layout_scoreboard_full_template_3 = R.layout.layout_scoreboard_full_template_3;
    public static final int layout_scoreboard_light_template_2 = R.layout.layout_scoreboard_light_template_2;
    public static final int layout_scoreboard_light_template_3 = R.layout.layout_scoreboard_light_template_3;
}
