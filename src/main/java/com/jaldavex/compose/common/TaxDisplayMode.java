/*
 * Three tax display modes; entries holds them as an immutable ordered list.
 */
package com.jaldavex.compose.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaxDisplayMode {
    NO_TAX,
    MULTI_PLUS,
    SUPER_SUB;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
