/*
 * Settlement results of a bet, from NOT_SET to CANCELED, with entries cached at class load.
 */
package betting4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetResult {
    NOT_SET,
    WON,
    LOST,
    CANCELED;

    private static final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
}
