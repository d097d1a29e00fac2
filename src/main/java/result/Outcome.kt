package result

import app.error.AppError

/**
 * The result of a bet placement use case: the data on success, the domain error on failure.
 */
sealed interface Outcome<out T> {
    data class Failure(val error: AppError) : Outcome<Nothing>
    data class Success<out T>(val data: T) : Outcome<T>
}
