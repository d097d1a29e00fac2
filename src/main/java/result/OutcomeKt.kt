package result

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

/**
 * Success maps to Ok and Error maps to Err, passing each payload through as is.
 */
fun Outcome.toResult(): Result<Any?, Any?> {
    return when (this) {
        is Outcome.Success -> Ok(data)
        is Outcome.Error -> Err(error)
    }
}
