/*
 * Lists four tag sizes, XSMALL to XLARGE, with ordinals 0 to 3. getEntries returns the same list,
 * built once from values().
 */
package com.jaldavex.tactics.tags;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagSize {
    XSMALL,
    SMALL,
    LARGE,
    XLARGE;


    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TagSize> getEntries() {
        return ENTRIES;
    }
}
