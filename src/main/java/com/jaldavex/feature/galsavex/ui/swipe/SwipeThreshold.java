/*
 * Names three fixed fractional thresholds for swipes, 0.5, 0.9 and 0.8. Each is read through
 * getValue.
 */
package com.jaldavex.feature.galsavex.ui.swipe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SwipeThreshold {
    NormalThreshold(0.5f),
    LongThreshold(0.9f),
    SwipeToDismissAnchorThreshold(0.8f);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final float value;
    SwipeThreshold(float value) {
        this.value = value;
    }
    public final float getValue() {
        return this.value;
    }

}
