/*
 * Lists three background styles, Solid, Transparent and Default, with ordinals 0 to 2.
 */
package com.jaldavex.toolbar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolbarBackgroundStyle {
    Solid,
    Transparent,
    Default;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
