/*
 * Sends a throwable to the global handler first, then logs it with Timber, including its message
 * if it has one.
 */
package app.errorhandling

import timber.log.Timber

fun Throwable.report() {
    this.also {
        GlobalErrorHandler.errorHandler?.invoke(this)
    }
        .message
        ?.run { Timber.e(this@report, this) }
        ?: Timber.e(this)
}
