package shared.core.res;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int match_scoreboard_tennis_point = R.string.match_scoreboard_tennis_point;
    public static final int match_scoreboard_tennis_superTieBreak = R.string.match_scoreboard_tennis_superTieBreak;
    public static final int match_scoreboard_tennis_tiebreak = R.string.match_scoreboard_tennis_tiebreak;
    public static final int scoreboard_suspended = R.string.scoreboard_suspended;
}
