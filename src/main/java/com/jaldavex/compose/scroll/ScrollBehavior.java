package com.jaldavex.compose.scroll;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScrollBehavior {
    ExitUntilCollapsed;

    /**
     * Holds a single element and grows in declaration order as constants are added.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
