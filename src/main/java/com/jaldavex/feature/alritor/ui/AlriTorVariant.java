/*
 * Enumerates seven fixed variants, DEFAULT first; the private entries field wraps values() as a
 * Kotlin EnumEntries list.
 */
package com.jaldavex.feature.alritor.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlriTorVariant {
    DEFAULT,
    BET_DOWN,
    BET_UP,
    FIRST_BET,
    FIRST_BET_MYCOMBI,
    INSURED,
    DRADALOR;

    private static final EnumEntries<AlriTorVariant> entries = EnumEntriesKt.enumEntries(values());
}
