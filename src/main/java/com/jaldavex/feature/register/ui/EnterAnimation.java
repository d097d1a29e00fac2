/*
 * Lists three enter animation kinds in a fixed order, with a private EnumEntries list built from
 * values().
 */
package com.jaldavex.feature.register.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnterAnimation {
    FADE_IN,
    SCALE_IN,
    FADE_IN_SCALE_IN;

    private static final EnumEntries<EnterAnimation> ENTRIES = EnumEntriesKt.enumEntries(values());
}
