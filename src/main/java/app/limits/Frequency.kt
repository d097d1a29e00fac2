package app.limits

/**
 * The period a limit is counted over.
 */
enum class Frequency {
    DAILY,
    WEEKLY,
    MONTHLY,
    ALL_TIME
}
