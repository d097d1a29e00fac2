package shared.common.core.logging

import logging.Logger

/** Reports an error that the caller handles by itself. */
fun logError(throwable: Throwable) = Logger.logError(throwable)
