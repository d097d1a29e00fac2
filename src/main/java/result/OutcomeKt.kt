package result

import app.error.AppError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Success maps to Ok and Failure maps to Err, passing each payload through as is.
 */
fun <T> Outcome<T>.toResult(): Result<T, AppError> {
    return when (this) {
        is Outcome.Success -> Ok(data)
        is Outcome.Failure -> Err(error)
    }
}
