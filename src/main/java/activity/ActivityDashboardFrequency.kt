package activity

/**
 * The period the activity dashboard sums deposits, withdrawals and bets over.
 */
enum class ActivityDashboardFrequency {
    Weekly,
    Monthly,
    Yearly
}
