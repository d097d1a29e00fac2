/*
 * Bet error kinds, each carrying a numeric code. The codes skip 1, 5 and 6, so past UNKNOWN an
 * ordinal never equals its code.
 */
package betting4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetErrorCode {
    UNKNOWN(0),
    NOT_COMBINABLE_SELECTION(2),
    NON_COMPATIBLE_SELECTIONS(3),
    ALL_SELECTIONS_SUSPENDED(4),
    MAX_SELECTIONS_ALLOWED(7),
    EDIT_BET_ODDS_TOO_LOW(8),
    SUPER_SUB_NOT_ELIGIBLE(9);

    private final int code;

    private static final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());

    private BetErrorCode(int code) {
        this.code = code;
    }
}
