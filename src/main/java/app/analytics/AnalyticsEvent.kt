package app.analytics

/** The intermediate steps recorded inside a screen's apdex measure. */
enum class AnalyticsEvent {
    START_FETCH,
    END_FETCH,
    START_RENDER,
}
