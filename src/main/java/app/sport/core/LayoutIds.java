/*
 * Re-exports R.layout ids that the sport views inflate.
 */
package app.sport.core;

import reg.jaldavex.sport.R;

/**
 * Resource ids (layout) that the legacy sport module views in this package's importers read.
 */
public abstract class LayoutIds {
    public static final int layout_jaldavex_tv = R.layout.layout_jaldavex_tv;
    /**
     * The generic scoreboard comes in full and light variants without a score. The light variant
     * also has a template with a score.
     */
    public static final int layout_scoreboard_full_generic_without_score = R.layout.layout_scoreboard_full_generic_without_score;
    public static final int layout_scoreboard_light_generic_without_score = R.layout.layout_scoreboard_light_generic_without_score;
    public static final int layout_scoreboard_light_template_generic_with_score = R.layout.layout_scoreboard_light_template_generic_with_score;
    /**
     * Ids for the my-bet scoreboard, the match detail bet list screen and the separator used by
     * generic scoreboards that show a score.
     */
    public static final int layout_scoreboard_my_bet = R.layout.layout_scoreboard_my_bet;
    public static final int match_detail_bet_list_fragment = R.layout.match_detail_bet_list_fragment;
    public static final int view_separator_generic_scoreboard_with_score = R.layout.view_separator_generic_scoreboard_with_score;
}
