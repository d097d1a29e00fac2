package error

import app.error.AppError

/** A failure with no more detail: nothing was sent, or the answer is not one the caller handles. */
object UnknownError : AppError {
    override fun toString(): String = "UnknownError"
}
