/*
 * Enum of two load modes, Incremental and Exhaustive.
 */
package com.jaldavex.core.paging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadType {
    Incremental,
    Exhaustive;

    /**
     * Kotlin entries list over values(), built once when the enum class loads.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
