package app.update2

/** Whether an update must be installed before the app can be used, may be installed, or is not needed. */
enum class UpdateType { NONE, OPTIONAL, MANDATORY }
