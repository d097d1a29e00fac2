package app.limits

/**
 * A limit the user can set on the limits screen (which one depends on the regulation).
 */
enum class FieldKind {
    WEEKLY_DEPOSIT,
    AUTOMATIC_WITHDRAWAL,
    WEEKLY_BET_SPORT,
    WEEKLY_BET_TURF,
    WEEKLY_BET_POKER,
    WEEKLY_POKER_TIME,
    MONTHLY_BET_LOSS,
    DAILY_BET_SPORT,
    MONTHLY_BET_SPORT,
    DAILY_TIME,
    MONTHLY_TIME
}
