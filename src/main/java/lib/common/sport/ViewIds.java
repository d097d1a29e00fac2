/*
 * Copies each view id of the sport module's R.id into a public static final int of the same name,
 * so the importers of this package can find their scoreboard and bet views by these constants
 * alone. The class is abstract and holds only constants, so it is never instantiated and keeps no
 * state.
 */
package lib.common.sport;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    /**
     * Each value is read from the matching R.id field, so a renamed or removed view id in the
     * layouts stops this class from compiling instead of failing later at lookup.
     */
    public static final int active_bet_multiple_odd_view = R.id.active_bet_multiple_odd_view;
    public static final int layout_scorebaord_prelive_nb_bets_group = R.id.layout_scorebaord_prelive_nb_bets_group;
    public static final int layout_scoreboard_arrow = R.id.layout_scoreboard_arrow;
    public static final int layout_scoreboard_nb_bets = R.id.layout_scoreboard_nb_bets;
    public static final int layout_scoreboard_nb_bets_value = R.id.layout_scoreboard_nb_bets_value;
    public static final int multiple_bets_selection_odd_market = R.id.multiple_bets_selection_odd_market;
    public static final int scoreboard_bet_market = R.id.scoreboard_bet_market;
    public static final int scoreboard_bet_separator = R.id.scoreboard_bet_separator;
    public static final int scoreboard_betclictv_icon = R.id.scoreboard_betclictv_icon;
    public static final int scoreboard_competition = R.id.scoreboard_competition;
    public static final int scoreboard_live_icon = R.id.scoreboard_live_icon;
    public static final int scoreboard_prelive_betclictv_available = R.id.scoreboard_prelive_betclictv_available;
    public static final int scoreboard_prelive_date = R.id.scoreboard_prelive_date;
    public static final int scoreboard_prelive_title = R.id.scoreboard_prelive_title;
    public static final int scoreboard_sport_icon = R.id.scoreboard_sport_icon;
}
