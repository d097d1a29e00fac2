package activity

/**
 * Why the activity dashboard cannot be shown: the server's answer (not found, server error, any
 * other failure) or a dashboard that has no activity or the wrong number of entries.
 */
enum class ActivityDashboardError {
    NotFound,
    ServerError,
    Unknown,
    EmptyActivity,
    InvalidActivityCount,
}
