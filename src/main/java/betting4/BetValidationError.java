/*
 * Results of validating a bet. OK means it passed, and each other constant names one failed check
 * on odds, stake, multiple, system or winnings. Entries are cached at class load.
 */
package betting4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetValidationError {
    OK,
    ODDS_TOO_HIGH,
    ODDS_TOO_LOW,
    DRADALOR_ODDS_TOO_LOW,
    STAKE_IS_NULL,
    STAKE_TOO_LOW,
    MULTIPLE_SINGLE_ONLY,
    MULTIPLE_ALL_SELECTIONS_SUSPENDED,
    MULTIPLE_ALL_SELECTIONS_CLOSED,
    MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
    MULTIPLE_NOT_COMBINABLE,
    WINNINGS_TOO_HIGH,
    SYSTEM_MIN_NUMBER_OF_SELECTION,
    SYSTEM_MAX_NUMBER_OF_SELECTION,
    MULTIPLE_BOOST_AMOUNT_EXCEEDED;

    private static final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
}
