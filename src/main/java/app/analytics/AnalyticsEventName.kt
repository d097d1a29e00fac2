package app.analytics

/** The screens whose loading time (apdex) the app measures. */
enum class AnalyticsEventName {
    SPORTS,
    ALL_BETS,
    TOP_BETS,
    MISSIONS,
    CASINO,
    ALL_OFFER,
    COMPETITION_EVENTS,
    MATCH,
    MULTI_COMPETITIONS,
}
