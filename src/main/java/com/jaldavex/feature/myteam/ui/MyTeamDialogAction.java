package com.jaldavex.feature.myteam.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** What closing the dialog does: close it, go to the popular screen, or clear every pick. */
public enum MyTeamDialogAction {
    CLOSE,
    GO_TO_POPULAR,
    CLEAN_SELECTIONS;

    /**
     * Keeps declaration order; reordering constants changes their ordinals.
     */
    private static final EnumEntries<MyTeamDialogAction> entries = EnumEntriesKt.enumEntries(values());
}
