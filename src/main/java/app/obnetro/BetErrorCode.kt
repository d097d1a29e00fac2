/*
 * Maps bet errors to numeric codes and back.
 */
package app.obnetro

enum class BetErrorCode(val code: Int) {
    NONE(0),
    SELECTION_ODDS_CHANGED(60),
    LIVE_MATCH_UNDISPLAYED(100),
    UNAVAILABLE_MARKET(110),
    SELECTIONS_NOT_COMBINABLE(120),
    COMBINED_ODDS_TOO_HIGH(130),
    INSURANCE_NOT_AVAILABLE(140),
    BEYOND_USER_BET_LIMIT(150),
    BEYOND_MAX_STAKE_LIMIT(170),
    BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT(171),
    BEYOND_MAX_WINNING_LIMIT(220),
    BELOW_CURRENCY_MIN_BET_LIMIT(230),
    BELOW_ODDS_MIN_LIMIT(240),
    EDIT_BET_ODDS_MIN_LIMIT(242),
    LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED(310),
    USER_LIMITS_NOT_SET(313),
    UNMANAGED_ERROR(1000);

    companion object {
        /**
         * Scans the entries for a matching code, and a null or unknown code falls back to NONE.
         * For example, fromCode(171) gives BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT and
         * fromCode(999) gives NONE.
         */
        fun fromCode(code: Int?): BetErrorCode =
            BetErrorCode.entries.firstOrNull { it.code == code } ?: NONE
    }
}
