/*
 * Gives fixed names to the app's R.color ids so callers can read them as plain static constants.
 */
package app.resources;

import reg.jaldavex.sport.R;

/** Colour resources of the match page header and cash-out dialog. */
public final class ColorResIds {
    /**
     * Private so that this holder of static constants is never instantiated.
     */
    private ColorResIds() {
    }

    public static final int COLOR_ACTIVE = R.color.COLOR_ACTIVE;
    public static final int COLOR_INACTIVE = R.color.COLOR_INACTIVE;
    public static final int GOAL_MISSED = R.color.GOAL_MISSED;
    public static final int GOAL_NONE = R.color.GOAL_NONE;
    public static final int GOAL_SCORED = R.color.GOAL_SCORED;
    public static final int STYLE_ACTIVE = R.color.STYLE_ACTIVE;
    public static final int STYLE_INACTIVE = R.color.STYLE_INACTIVE;
    public static final int cashout = R.color.cashout;
}
