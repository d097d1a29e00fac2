package analytics7

/** The universe a tracked screen or event belongs to. */
enum class AnalyticsScreen { SPORT, CASINO, POKER, TURF }
