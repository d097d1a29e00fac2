/*
 * Keeps the fixed sizes for the ladder step layout, converted once to Dp when the class loads.
 * Getters return the stored values, so each caller reads the same numbers.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder;

import androidx.compose.ui.unit.DpKt;

public final class LadderDimens {
    /**
     * Each field holds a Dp in its raw float form, which is why the getters return float rather
     * than a Dp object.
     */
    private static final float smallSpacing;
    private static final float stepWidth;
    private static final float iconSize;
    private static final float lineWidth;
    private static final float badgeSize;

    public static final LadderDimens INSTANCE = new LadderDimens();

    private LadderDimens() {
    }

    static {
        // Raw inputs are 4, 112, 48, 96 and 22, each passed through DpKt.getDp.
        smallSpacing = DpKt.getDp(4);
        stepWidth = DpKt.getDp(112);
        // LadderStepIconLambda uses this value as the exact size of each step's icon image.
        iconSize = DpKt.getDp(48);
        lineWidth = DpKt.getDp(96);
        badgeSize = DpKt.getDp(22);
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
