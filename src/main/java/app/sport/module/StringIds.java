package app.sport.module;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    public static final int scoreboard_suspended = R.string.scoreboard_suspended;
}
