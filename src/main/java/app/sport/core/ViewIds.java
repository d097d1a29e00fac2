/*
 * Re-exports R.id values that the scoreboard, the video player and the match page views look up.
 * The ids are grouped by the layout prefix in their names.
 */
package app.sport.core;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int guideline_nb_bets = R.id.guideline_nb_bets;
    /**
     * The video player ids. Separate close buttons exist for landscape and portrait, and the
     * fullscreen, refresh, progress and surface views follow.
     */
    public static final int jaldavex_tv_button_close_landscape = R.id.jaldavex_tv_button_close_landscape;
    public static final int jaldavex_tv_button_close_portrait = R.id.jaldavex_tv_button_close_portrait;
    public static final int jaldavex_tv_button_fullscreen = R.id.jaldavex_tv_button_fullscreen;
    public static final int jaldavex_tv_button_refresh = R.id.jaldavex_tv_button_refresh;
    public static final int jaldavex_tv_layout_refresh = R.id.jaldavex_tv_layout_refresh;
    public static final int jaldavex_tv_progressbar = R.id.jaldavex_tv_progressbar;
    public static final int jaldavex_tv_surface_view = R.id.jaldavex_tv_surface_view;
    /**
     * Status id of the generic scoreboard layout.
     */
    public static final int layout_scoreboard_generic_status = R.id.layout_scoreboard_generic_status;
    /**
     * Time and title ids of the light football scoreboard.
     */
    public static final int layout_scoreboard_light_football_time = R.id.layout_scoreboard_light_football_time;
    public static final int layout_scoreboard_light_football_title = R.id.layout_scoreboard_light_football_title;
    /**
     * The light generic scoreboard has one id per contestant, one for its score container, time
     * and title, and one total-score id per contestant.
     */
    public static final int layout_scoreboard_light_generic_contestant1 = R.id.layout_scoreboard_light_generic_contestant1;
    public static final int layout_scoreboard_light_generic_contestant2 = R.id.layout_scoreboard_light_generic_contestant2;
    public static final int layout_scoreboard_light_generic_score_container = R.id.layout_scoreboard_light_generic_score_container;
    public static final int layout_scoreboard_light_generic_time = R.id.layout_scoreboard_light_generic_time;
    public static final int layout_scoreboard_light_generic_title = R.id.layout_scoreboard_light_generic_title;
    public static final int layout_scoreboard_light_generic_totalscore_contestant1 = R.id.layout_scoreboard_light_generic_totalscore_contestant1;
    public static final int layout_scoreboard_light_generic_totalscore_contestant2 = R.id.layout_scoreboard_light_generic_totalscore_contestant2;
    /**
     * Match page ids: its coordinator, market list and refresh layout.
     */
    public static final int match_page_coordinator = R.id.match_page_coordinator;
    public static final int match_page_market_list = R.id.match_page_market_list;
    public static final int match_page_refresh_layout = R.id.match_page_refresh_layout;
    /**
     * Parts of the scoreboard row: arrow, bet market, live icon, match date, match name and
     * separator.
     */
    public static final int scoreboard_arrow = R.id.scoreboard_arrow;
    public static final int scoreboard_bet_market = R.id.scoreboard_bet_market;
    public static final int scoreboard_live_icon = R.id.scoreboard_live_icon;
    public static final int scoreboard_match_date = R.id.scoreboard_match_date;
    public static final int scoreboard_match_name = R.id.scoreboard_match_name;
    public static final int scoreboard_separator = R.id.scoreboard_separator;
}
