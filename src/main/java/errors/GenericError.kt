package errors

import error.ServerError

/** A server call that failed, with the failure's message. */
data class GenericError(val message: String) : ServerError
