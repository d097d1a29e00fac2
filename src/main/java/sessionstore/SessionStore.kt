package sessionstore

/**
 * What the app knows about its current process session: when it started (set by the Application
 * in onCreate, before any screen opens).
 */
class SessionStore {
    private var startTime: Long? = null

    fun setAppStartTime(time: Long) {
        startTime = time
    }

    /** Null until the Application has set it. */
    fun getAppStartTime(): Long? = startTime
}
