/*
 * Lists the parts of a scrollable tab row; entries is built once from values() when the enum
 * loads.
 */
package com.jaldavex.compose.tab;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ScrollableTabRowPart {
    Tabs,
    Divider,
    Indicator;

    private static final EnumEntries<ScrollableTabRowPart> entries = EnumEntriesKt.enumEntries(values());

    private ScrollableTabRowPart() {
    }
}
