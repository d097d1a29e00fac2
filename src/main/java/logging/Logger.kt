package logging

import timber.log.Timber

/** Reports the errors that background work catches and does not hand on. */
class Logger {
    companion object {
        fun logError(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
