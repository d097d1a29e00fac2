/*
 * Validates town names and owns the character pattern that LineValidator and SearchValidator
 * share. The character check runs before the length check, so each input gets at most one error.
 */
package app.location

import android.content.Context
import app.error2.TextFieldError
import app.resources.StringRes
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class TownValidator(
    private val appContext: Context
) {

    companion object {

        /**
         * Allows Latin letters including accented ranges, digits, whitespace, slash, brackets,
         * parentheses, apostrophe, comma, period and hyphen; the star accepts empty text.
         */
        val pattern: Regex =
            Regex("[A-Za-zÀ-ÖØ-öø-țḂ-ỳ/\\]\\[)(',.0-9\\s-]*")
    }

    fun validateTown(text: String): Result<Unit, TextFieldError> {
        return when {
            !pattern.matches(text) ->
                Err(TextFieldError(true, appContext.getString(StringRes.invalidCharacters)))
            // Empty text passes the pattern but fails here, reporting the too-long message.
            text.length !in 1..100 ->
                Err(TextFieldError(true, appContext.getString(StringRes.townTooLong)))
            else -> Ok(Unit)
        }
    }
}
