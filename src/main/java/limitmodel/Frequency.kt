package limitmodel

/**
 * The period of a limit as the limits API sends it.
 */
enum class Frequency {
    DAILY,
    WEEKLY,
    MONTHLY,
    ALL_TIME
}
