/*
 * Coroutine exception handler that sends every uncaught coroutine exception to the app Logger and
 * does nothing else.
 */
package com.jaldavex.rox

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger

class RoxExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.Companion.logError(exception)
    }
}
