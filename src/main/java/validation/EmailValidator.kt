package validation

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class EmailValidator {
    private companion object {
        private val emailRegex = Regex("(^[A-Z0-9a-z._%+-]{1,64}@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$)")
    }

    fun validate(text: String): Result<Unit, EmailError> {
        return when {
            // Checked first, so an empty string reports EMPTY, while whitespace-only text falls
            // through to INVALID_EMAIL.
            text.isEmpty() ->
                Err(EmailError.EMPTY)

            emailRegex.matches(text).not() ->
                Err(EmailError.INVALID_EMAIL)

            else -> Ok(Unit)
        }
    }
}
