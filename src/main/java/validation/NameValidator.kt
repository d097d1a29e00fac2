/*
 * Validates a name, checking its length and then its characters, and returns the first error found
 * or Ok(Unit).
 */
package validation

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class NameValidator {
    companion object {
        /**
         * Allows ASCII letters, the listed Unicode ranges, apostrophes, whitespace and hyphens;
         * because of the * it also matches an empty string.
         */
        private val nameRegex =
            Regex("[A-Za-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u021b\u1e02-\u1ef3'\\s-]*")
    }

    // A non-zero mode skips the length check for blank names
    fun validate(
        text: String,
        mode: Int = 0
    ): Result<Unit, NameError> {
        // With mode 0, "A" gives INVALID_LENGTH. With mode 1, "" skips the length check, matches
        // the pattern and returns Ok.
        return when {
            (mode == 0 || !text.isBlank()) &&
                text.length !in 2..50 ->
                Err(NameError.INVALID_LENGTH)

            !text.matches(nameRegex) -> {
                Err(NameError.INVALID_CHARACTER)
            }
            else -> Ok(Unit)
        }
    }
}
