/*
 * Lists the three positions a swipeable item can take: open, closed or extended.
 */
package com.jaldavex.feature.galsavex.ui.swipe;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SwipeState {
    OPEN,
    CLOSED,
    EXTENDED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
