/*
 * Enumerates four wheel states: no error, two kinds of error, and a physical gift won.
 */
package com.jaldavex.feature.melneto.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameWheelError {
    NO_ERROR,
    UNKNOWN_ERROR,
    COLLECTIBLE_ERROR,
    PHYSICAL_GIFT_WON;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
