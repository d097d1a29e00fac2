package logger.core

import timber.log.Timber

/** Logs the errors that the legacy user-module helpers catch and do not hand on (through Timber). */
object Logger {
    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun report(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
