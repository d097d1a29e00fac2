package shared.android.common.logging

/** The legacy screens' error logger, under the name they inject. */
typealias ExceptionLogger = error.logging.ExceptionLogger
