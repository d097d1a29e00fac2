/*
 * Enumerates three banner layouts, NONE first, with entries wrapping values() as EnumEntries.
 */
package com.jaldavex.feature.alritor.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerLayoutType {
    NONE,
    SUPER_SUB,
    MULTI_PLUS;

    private static final EnumEntries<BannerLayoutType> entries = EnumEntriesKt.enumEntries(values());
}
