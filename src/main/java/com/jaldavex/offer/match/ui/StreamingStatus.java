/*
 * Three streaming states with no extra data; $ENTRIES wraps values() once.
 */
package com.jaldavex.offer.match.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StreamingStatus {
    LOADING,
    PLAYING,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
