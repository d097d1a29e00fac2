package error.logging

/**
 * Sends a tagged message, with an optional throwable and attributes, to the remote log at the
 * warning, error or info level.
 */
interface RemoteLogger {
    fun w(tag: String, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap())

    fun e(tag: String, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap())

    /** [e] under the name and parameter names that the offer and MyCombi repositories call. */
    fun logError(tag: String, message: String, exception: Throwable? = null, extras: Map<String, Any?> = emptyMap()) =
        e(tag, message, exception, extras)

    fun i(tag: String, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap())
}
