/*
 * Two tabs, each with an explicit index matching its declaration order: Events is 0 and Outright
 * is 1.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegularCompetitionTab {
    Events(0),
    Outright(1);

    private final int index;

    /**
     * Wraps values() once, so getEntries returns the same list on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private RegularCompetitionTab(int index) {
        this.index = index;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return this.index;
    }
}
