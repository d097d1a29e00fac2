/*
 * Compares search text with a chosen country's label, wrapping every outcome in a ResultState.
 * Only a case-insensitive match with the label gives Ok.
 */
package app.location

import android.content.Context
import app.error2.TextFieldError
import app.resources.StringRes
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import geo.model.Country
import result2.ResultState

class SearchValidator(
    private val appContext: Context
) {

    companion object

    fun validateSearch(text: String, country: Country?): ResultState {
        return when {
            // The pattern also matches empty text, so empty input falls through to the next
            // branch.
            !TownValidator.pattern.matches(text) -> {
                ResultState.ResultWrapper(Err(TextFieldError(true, appContext.getString(StringRes.invalidCharacters))))
            }
            text.isEmpty() -> {
                // Empty text shows no message; it only marks the field as lacking data.
                ResultState.ResultWrapper(Err(TextFieldError(hasEnoughData = false)))
            }
            // A null country or label never matches, so valid text then reaches the silent error
            // below.
            country?.label?.equals(text, ignoreCase = true) == true -> {
                ResultState.ResultWrapper(Ok(Unit))
            }
            else ->
                ResultState.ResultWrapper(Err(TextFieldError()))
        }
    }
}
