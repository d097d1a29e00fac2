package app.analytics

/** The steps of the app's start that the startup measure records, in order. */
enum class StartupEvent {
    SPLASH_START,
    SPLASH_DATA_FETCHED,
    SPLASH_FINISHED,
    MAIN_STARTED,
}
