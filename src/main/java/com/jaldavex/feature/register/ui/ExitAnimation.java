/*
 * Names the single exit animation kind, with a private EnumEntries list built from values().
 */
package com.jaldavex.feature.register.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExitAnimation {
    FADE_OUT;

    private static final EnumEntries<ExitAnimation> ENTRIES = EnumEntriesKt.enumEntries(values());
}
