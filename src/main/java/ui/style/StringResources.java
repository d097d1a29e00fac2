/*
 * Holds fifteen R.string ids as static final int fields, read once when the class is loaded.
 */
package ui.style;

import reg.jaldavex.sport.R;

/** String resources of the scoreboard timers and the match page header (each the string of the same name). */
public final class StringResources {
    /**
     * Only static fields live here, so the private constructor stops any instance being made.
     */
    private StringResources() {
    }

    /**
     * Upper-case and camel-case names sit side by side; STANDINGS and standings, like STATISTICS
     * and statistics, read two distinct R fields.
     */
    public static final int LINEUPS = R.string.LINEUPS;
    public static final int LIVE_SCORE = R.string.LIVE_SCORE;
    public static final int LIVE_TV = R.string.LIVE_TV;
    public static final int PLAYERS = R.string.PLAYERS;
    public static final int STANDINGS = R.string.STANDINGS;
    public static final int STATISTICS = R.string.STATISTICS;
    public static final int firstLeg = R.string.firstLeg;
    public static final int firstLegLabel = R.string.firstLegLabel;
    public static final int matchFinished = R.string.matchFinished;
    public static final int secondLeg = R.string.secondLeg;
    public static final int standings = R.string.standings;
    public static final int statistics = R.string.statistics;
    public static final int timerEnded = R.string.timerEnded;
    public static final int timerStarted = R.string.timerStarted;
    public static final int timerSuspended = R.string.timerSuspended;
}
