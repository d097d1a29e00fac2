/*
 * Writes injected dependencies straight into the fields of a scoreboard view and of a basketball
 * full scoreboard view. The class has no instances and holds no state, and each overload only
 * assigns fields.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard;

import app.config2.AppConfiguration;
import com.jaldavex.androidsportmodule.core.formatter.ContestantLabelFormatter;
import lib.common.format.date.DateHelper;

/**
 * Sets a scoreboard's injected members, which the view keeps protected or package-private.
 */
public final class ScoreboardViewInjector {

    private ScoreboardViewInjector() {
    }

    /**
     * Arguments are stored without checks, so a null argument leaves that field null.
     */
    public static void injectMembers(ScoreboardView instance, DateHelper labelFormatter,
            ContestantLabelFormatter contestantsFormatter, AppConfiguration scoreboardHelper) {
        instance.labelFormatter = labelFormatter;
        instance.contestantsFormatter = contestantsFormatter;
        instance.scoreboardHelper = scoreboardHelper;
    }

    public static void injectMembers(BasketBallFullScoreboardView instance, ScoreboardTimeFormatter scoreboardFormatter) {
        instance.scoreboardFormatter = scoreboardFormatter;
    }
}
