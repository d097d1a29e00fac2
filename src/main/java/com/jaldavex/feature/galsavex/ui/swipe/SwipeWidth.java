/*
 * Fixed sizes for swipe layouts, read through getDp. LittleMoreThanLarge is
 * SwipeShapes.largeRadius() + 1, and DeleteBadgeWidth is 88.
 */
package com.jaldavex.feature.galsavex.ui.swipe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SwipeWidth {
    /**
     * This is computed once when the enum loads, so largeRadius() has to be callable at that
     * point.
     */
    LittleMoreThanLarge(SwipeShapes.largeRadius() + 1.0f),
    DeleteBadgeWidth(88.0f);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final float dp;

    SwipeWidth(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }

}
