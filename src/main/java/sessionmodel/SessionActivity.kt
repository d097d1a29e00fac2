package sessionmodel

/**
 * The session activity the server reports: the minutes left in the day's allowed play time.
 */
data class SessionActivity(val minutes: Int)
