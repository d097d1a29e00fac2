package com.jaldavex.feature.missionfreequest.ui.ladder;

import s1.h_2;

public final class LadderDimens {
    private static final float smallSpacing;
    private static final float stepWidth;
    private static final float iconSize;
    private static final float lineWidth;
    private static final float badgeSize;

    public static final LadderDimens INSTANCE = new LadderDimens();

    private LadderDimens() {
    }

    static {
        // Raw inputs are 4, 112, 48, 96 and 22, each passed through h_2.i.
        smallSpacing = h_2.i(4);
        stepWidth = h_2.i(112);
        iconSize = h_2.i(48);
        lineWidth = h_2.i(96);
        badgeSize = h_2.i(22);
    }

    public final float getBadgeSize() {
        return badgeSize;
    }

    public final float getStepWidth() {
        return stepWidth;
    }

    public final float getIconSize() {
        return iconSize;
    }

    public final float getLineWidth() {
        return lineWidth;
    }

    public final float getSmallSpacing() {
        return smallSpacing;
    }
}
