/*
 * Four match outcomes; ENTRIES holds them in declaration order, as values() returns them.
 */
package ui.style;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchResult {
    Win,
    Lose,
    Draw,
    Unknown;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
