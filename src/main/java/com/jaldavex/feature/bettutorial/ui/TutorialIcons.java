/*
 * Holds int constants for four tutorial step icons and the arrow drawable. The step values are
 * assigned once in the static block.
 */
package com.jaldavex.feature.bettutorial.ui;

public abstract class TutorialIcons {

    public static final int stepFourIcon;

    public static final int stepOneIcon;

    public static final int stepThreeIcon;

    public static final int stepTwoIcon;

    /**
     * Taken from the app's R drawable table.
     */
    public static final int bet_tutorial_arrow = reg.jaldavex.sport.R.drawable.bet_tutorial_arrow;


    static {
        stepOneIcon = 2131232105;
        stepTwoIcon = 2131232106;
        stepThreeIcon = 2131232107;
        stepFourIcon = 2131232109;
    }
}
