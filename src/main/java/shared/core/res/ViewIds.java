/*
 * Re-exports view ids from the sport module's generated R class under this package, so the views
 * that import it use them without importing R. Each id has to exist in the layout it is looked up
 * in.
 */
package shared.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    /**
     * findViewById with an id that the inflated layout lacks returns null, so a view reading these
     * ids relies on the layouts that declare them.
     */
    public static final int guideline_nb_bets = R.id.guideline_nb_bets;
    public static final int layout_scoreboard_light_tennis_contestant1 = R.id.layout_scoreboard_light_tennis_contestant1;
    public static final int layout_scoreboard_light_tennis_contestant2 = R.id.layout_scoreboard_light_tennis_contestant2;
    public static final int layout_scoreboard_light_tennis_gamescore_contestant1 = R.id.layout_scoreboard_light_tennis_gamescore_contestant1;
    public static final int layout_scoreboard_light_tennis_gamescore_contestant2 = R.id.layout_scoreboard_light_tennis_gamescore_contestant2;
    public static final int layout_scoreboard_light_tennis_score_container = R.id.layout_scoreboard_light_tennis_score_container;
    public static final int layout_scoreboard_light_tennis_time = R.id.layout_scoreboard_light_tennis_time;
    public static final int scoreboard_separator = R.id.scoreboard_separator;
    public static final int view_set_contestant1 = R.id.view_set_contestant1;
    public static final int view_set_contestant2 = R.id.view_set_contestant2;
}
