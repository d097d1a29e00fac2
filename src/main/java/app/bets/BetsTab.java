/*
 * Two bet screen tabs, ordinal 0 for BET_RECAP and 1 for MY_BETS.
 */
package app.bets;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetsTab {
    BET_RECAP,
    MY_BETS;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
