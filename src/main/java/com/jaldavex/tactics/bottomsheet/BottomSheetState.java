/*
 * Three constants, named like the first three of BottomSheetAnswer, with no behaviour beyond
 * entries.
 */
package com.jaldavex.tactics.bottomsheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomSheetState {
    POSITIVE,
    NEGATIVE,
    PENDING;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
