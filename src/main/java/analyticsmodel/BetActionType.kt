package analyticsmodel

/** The bet option whose information button the user opened. */
enum class BetActionType {
    CASHOUT,
    MULTIPLUS
}
