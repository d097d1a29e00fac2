/*
 * Checks a single address line against TownValidator's shared character pattern and a length
 * limit, returning Ok or an Err whose message is shown.
 */
package app.location

import android.content.Context
import app.error2.TextFieldError
import app.resources.StringRes
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class LineValidator(
    private val appContext: Context
) {

    companion object

    fun validateLine(text: String): Result<Unit, TextFieldError> {
        return when {
            // The character check comes first, so a long line with bad characters reports only
            // invalid characters.
            !TownValidator.pattern.matches(text) ->
                Err(TextFieldError(true, appContext.getString(StringRes.invalidCharacters)))
            // The range starts at 0, so an empty line passes, while 51 characters fails.
            text.length !in 0..50 ->
                Err(TextFieldError(true, appContext.getString(StringRes.lineTooLong)))
            else -> Ok(Unit)
        }
    }
}
