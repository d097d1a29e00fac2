package error.logging

/**
 * Sends a tagged message, with an optional throwable and attributes, to the remote log at the
 * warning, error or info level.
 */
interface RemoteLogger {
    fun w(tag: String, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap())

    fun e(tag: String, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap())

    fun i(tag: String, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap())
}
