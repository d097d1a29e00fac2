package app.errorhandling

object GlobalErrorHandler {
    // Rethrows every reported error until the handler is cleared.
    var errorHandler: ((Throwable) -> Unit)? = {
        throw it
    }
        private set

    /**
     * After clearing, reported errors are only logged, never rethrown.
     */
    fun clearErrorHandler() {
        errorHandler = null
    }
}
