package app.errorhandling

/**
 * Entry point for reporting a caught error: hands it to [GlobalErrorHandler] and logs it (see [report]).
 */
object ErrorReporter {
    fun report(error: Throwable) = error.report()
}

fun reportError(error: Throwable) = error.report()
