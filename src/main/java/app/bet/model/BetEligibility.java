/*
 * Enumerates two eligibility states; entries holds them as a Kotlin EnumEntries list.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetEligibility {
    NOT_ELIGIBLE,
    CANT_BET;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
