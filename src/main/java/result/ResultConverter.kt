package result

import app.error.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold

/** Turns a repository Result into the Outcome that the placement use cases return. */
object ResultConverter {
    fun <T> toOutcome(result: Result<T, AppError>): Outcome<T> =
        result.fold(success = { Outcome.Success(it) }, failure = { Outcome.Failure(it) })
}
