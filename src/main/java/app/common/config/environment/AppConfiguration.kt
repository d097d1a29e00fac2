package app.common.config.environment

/** The build the app runs as ("debug", "release", ...). */
data class AppConfiguration(val buildType: String)
