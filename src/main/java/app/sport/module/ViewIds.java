/*
 * Re-exports view ids from the app's R.id under the same names, as public static final int fields
 * of an abstract class that has no other members. Each field equals the R.id value of the same
 * name, so a lookup by either gives the same view. Renaming an id in a layout means renaming the
 * R.id reference here too, or this class stops compiling.
 */
package app.sport.module;

import reg.jaldavex.sport.R;

/**
 * Resource ids (id) that the legacy sport module views in this package's importers read.
 */
public abstract class ViewIds {
    public static final int guideline_nb_bets = R.id.guideline_nb_bets;
    /**
     * Fields are in alphabetical order, which groups them by the layout prefix in their names; the
     * contestant1 and contestant_1 spellings differ between groups and must match R.id exactly.
     */
    public static final int layout_scoreboard_f3_contestant1 = R.id.layout_scoreboard_f3_contestant1;
    public static final int layout_scoreboard_f3_contestant2 = R.id.layout_scoreboard_f3_contestant2;
    public static final int layout_scoreboard_f3_score_contestant1 = R.id.layout_scoreboard_f3_score_contestant1;
    public static final int layout_scoreboard_f3_score_contestant2 = R.id.layout_scoreboard_f3_score_contestant2;
    public static final int layout_scoreboard_f3_score_group = R.id.layout_scoreboard_f3_score_group;
    public static final int layout_scoreboard_f3_time = R.id.layout_scoreboard_f3_time;
    /**
     * Each football contestant has its own id plus separate red_card and yellow_card ids, six in
     * all for the two sides.
     */
    public static final int layout_scoreboard_full_football_contestant_1 = R.id.layout_scoreboard_full_football_contestant_1;
    public static final int layout_scoreboard_full_football_contestant_1_red_card = R.id.layout_scoreboard_full_football_contestant_1_red_card;
    public static final int layout_scoreboard_full_football_contestant_1_yellow_card = R.id.layout_scoreboard_full_football_contestant_1_yellow_card;
    public static final int layout_scoreboard_full_football_contestant_2 = R.id.layout_scoreboard_full_football_contestant_2;
    public static final int layout_scoreboard_full_football_contestant_2_red_card = R.id.layout_scoreboard_full_football_contestant_2_red_card;
    public static final int layout_scoreboard_full_football_contestant_2_yellow_card = R.id.layout_scoreboard_full_football_contestant_2_yellow_card;
    public static final int layout_scoreboard_full_football_game_score = R.id.layout_scoreboard_full_football_game_score;
    public static final int layout_scoreboard_full_football_previous_game_score = R.id.layout_scoreboard_full_football_previous_game_score;
    public static final int layout_scoreboard_full_football_time = R.id.layout_scoreboard_full_football_time;
    public static final int layout_scoreboard_light_basketball_contestant1 = R.id.layout_scoreboard_light_basketball_contestant1;
    public static final int layout_scoreboard_light_basketball_contestant2 = R.id.layout_scoreboard_light_basketball_contestant2;
    public static final int layout_scoreboard_light_basketball_gamescore_contestant1 = R.id.layout_scoreboard_light_basketball_gamescore_contestant1;
    public static final int layout_scoreboard_light_basketball_gamescore_contestant2 = R.id.layout_scoreboard_light_basketball_gamescore_contestant2;
    public static final int layout_scoreboard_light_basketball_time = R.id.layout_scoreboard_light_basketball_time;
    public static final int layout_scoreboard_light_football_title = R.id.layout_scoreboard_light_football_title;
}
