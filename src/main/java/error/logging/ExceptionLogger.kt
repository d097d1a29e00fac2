package error.logging

import javax.inject.Inject

/**
 * The legacy modules' error logger: every error goes to the app's ErrorReporter (priority by its policies).
 */
class ExceptionLogger @Inject constructor(private val errorReporter: ErrorReporter) {

    fun log(throwable: Throwable) = errorReporter.report(throwable)

    fun logException(throwable: Throwable) = errorReporter.report(throwable)
}
