package configuration

/**
 * The app's analytics configuration (AppModule.provideAnalyticsConfig). The Application only
 * reads it once at startup so that the instance exists before the first screen.
 */
class ConfigPresenter
