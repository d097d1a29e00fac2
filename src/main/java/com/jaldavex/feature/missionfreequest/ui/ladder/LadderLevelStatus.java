/*
 * Lists a ladder level's status as won, ongoing, pending or locked.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LadderLevelStatus {
    WON,
    ONGOING,
    PENDING,
    LOCKED;


            /**
             * The list is built once from values(), so it keeps declaration order: WON, ONGOING,
             * PENDING, LOCKED.
             */
            private static final EnumEntries<LadderLevelStatus> entries = EnumEntriesKt.enumEntries(values());
}
