/*
 * Two progress bar modes, None and Default; entries lists both in order.
 */
package com.jaldavex.compose.progressbar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProgressBarMode {
    None,
    Default;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
