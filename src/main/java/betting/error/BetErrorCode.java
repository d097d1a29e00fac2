/*
 * Lists the bet error kinds and gives each constant an explicit integer code. In the order shown,
 * the codes run from 0 to 21 and equal each constant's ordinal, but getErrorCode returns the
 * stored field, not ordinal().
 */
package betting.error;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetErrorCode {
    UNMANAGED_ERROR(0),
    INCONSISTENT_BET_REQUEST(1),
    SELECTION_ODDS_CHANGED(2),
    UNAVAILABLE_MARKET(3),
    LIVE_MATCH_UNDISPLAYED(4),
    BEYOND_MAX_STAKE_LIMIT(5),
    BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT(6),
    BEYOND_USER_BET_LIMIT(7),
    SELECTIONS_NOT_COMBINABLE(8),
    COMBINED_ODDS_TOO_HIGH(9),
    BEYOND_MAX_WINNING_LIMIT(10),
    BELOW_CURRENCY_MIN_BET_LIMIT(11),
    BELOW_ODDS_MIN_LIMIT(12),
    BELOW_ODDS_PER_ADDED_SELECTION(13),
    LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED(14),
    USER_CANNOT_BET(15),
    USER_BALANCE_TOO_LOW(16),
    PLGA_POTENTIAL_WINNINGS_BELOW_STAKE(17),
    PLGA_UNSAFE_USER_LIMIT_EXCEEDED(18),
    MONTHLY_LOSS_WAGERING_LIMIT_EXCEEDED(19),
    USER_LIMITS_NOT_SET(20),
    INSURANCE_NOT_AVAILABLE(21);

    /**
     * Built once from values() during class initialisation, so getEntries returns the same Kotlin
     * EnumEntries list on every call instead of a new array each time.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int errorCode;

    BetErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
