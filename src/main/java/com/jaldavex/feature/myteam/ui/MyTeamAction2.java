package com.jaldavex.feature.myteam.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MyTeamAction2 {
    CLOSE,
    GO_TO_POPULAR,
    CLEAN_SELECTIONS;

    /**
     * Keeps declaration order; reordering constants changes their ordinals.
     */
    private static final EnumEntries<MyTeamAction2> entries = EnumEntriesKt.enumEntries(values());
}
