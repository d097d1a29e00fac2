/*
 * Uses the same three names as ToolbarBackgroundStyle but is a separate type, so values never
 * compare equal across the two.
 */
package com.jaldavex.toolbar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolbarBackgroundType {
    Solid,
    Transparent,
    Default;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
