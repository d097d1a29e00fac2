package app.pelsatro

/**
 * Why a selection of the bet slip can't be bet as it is (NONE when it can).
 */
enum class SelectionErrorStatus {
    NONE,
    SUSPENDED,
    CLOSED,
    STAKE_TOO_LOW,
    ODDS_TOO_LOW,
    ODDS_TOO_HIGH,
    DRADALOR_ODDS_TOO_LOW,
    EDIT_BET_ODDS_TOO_LOW,
    WINNINGS_TOO_HIGH,
    NOT_COMBINABLE,
    SINGLE_ONLY,
    MY_COMBI_NOT_ELIGIBLE
}
