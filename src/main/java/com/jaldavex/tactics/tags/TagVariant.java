/*
 * Lists 22 tag variants as 11 pairs. Each base constant sits at an even ordinal and its _ALT form
 * at the next odd one. getEntries returns the list, built once from values() in that order.
 */
package com.jaldavex.tactics.tags;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagVariant {
    NEUTRAL,
    NEUTRAL_ALT,
    CANCELLED,
    CANCELLED_ALT,
    STRONG,
    STRONG_ALT,
    POSITIVE,
    POSITIVE_ALT,
    POSITIVE_SOFT,
    POSITIVE_SOFT_ALT,
    WARNING,
    WARNING_ALT,
    NEGATIVE,
    NEGATIVE_ALT,
    IMPORTANT,
    IMPORTANT_ALT,
    INFORMATION,
    INFORMATION_ALT,
    SCORE,
    SCORE_ALT,
    CASHOUT,
    CASHOUT_ALT;


    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TagVariant> getEntries() {
        return ENTRIES;
    }
}
