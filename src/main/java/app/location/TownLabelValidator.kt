/*
 * Checks typed town text against the label formatted for the selected town, and returns Ok only
 * when they match.
 */
package app.location

import android.content.Context
import app.error2.TextFieldError
import app.extensions.isTrue
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import f6.StringRes
import geo.model.Town
import result2.ResultState

class TownLabelValidator constructor(
    private val appContext: Context,
    private val townLabelUseCase: TownNameFormatter
) {

    fun validate(text: String, town: Town?): ResultState {
        val townLabel = town?.let { townLabelUseCase.formatTown(it) }

        // The pattern check runs first and is the only failure that shows a message; later
        // failures return a bare TextFieldError.
        if (!TownValidator.pattern.matches(text)) {
            return ResultState.ResultWrapper(
                Err(TextFieldError(displayMessage = true,
                    errorMessage = appContext.getString(StringRes.invalidTownError))))
        }
        if (text.length < 1)
            return ResultState.ResultWrapper(Err(TextFieldError()))
        else if (townLabel?.equals(text, true).isTrue)
            return ResultState.ResultWrapper(Ok(Unit))
        else
            return ResultState.ResultWrapper(Err(TextFieldError()))
    }
}
