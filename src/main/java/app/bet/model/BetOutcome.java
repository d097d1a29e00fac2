/*
 * Enumerates seven bet outcome states, with NOT_SET first; entries keeps them in declaration
 * order.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetOutcome {
    NOT_SET,
    WON,
    LOST,
    CANCELED,
    CASHOUT,
    VOIDED,
    REFUNDED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
