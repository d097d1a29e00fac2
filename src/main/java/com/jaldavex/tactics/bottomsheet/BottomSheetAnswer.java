/*
 * Four constants, the first three named like BottomSheetState's, plus NONE, with no behaviour
 * beyond entries.
 */
package com.jaldavex.tactics.bottomsheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomSheetAnswer {
    POSITIVE,
    NEGATIVE,
    PENDING,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
