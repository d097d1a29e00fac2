/*
 * Holds the state of one text field and revalidates it on every edit. The state starts with only
 * the placeholder resource set here. onAction runs the new text through DigestTextValidator, maps
 * each validation error to a TextFieldError, and publishes the text together with that result
 * through a StateFlow.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.core.textfield.ui.FieldViewState
import com.jaldavex.core.textfield.ui.SuggestionEvent
import com.jaldavex.core.textfield.ui.applyValidation
import com.jaldavex.feature.login.R
import com.jaldavex.feature.login.domain.usecase.digest.DigestTextValidator
import com.jaldavex.feature.login.domain.usecase.digest.DigestValidationError
import com.github.michaelbull.result.mapError
import app.error2.TextFieldError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import result2.ResultState

class DigestDepositThresholdViewModel(
    private val appContext: Context,
    private val validateDigestCompanyUseCase: DigestTextValidator
) {
    private val mutableState = MutableStateFlow(
        FieldViewState.TextFieldViewState(
            placeholderResId = R.string.deposit_threshold_event_item_title
        )
    )

    /**
     * Read-only view of mutableState, so inside this class only onAction changes it.
     */
    val state = mutableState.asStateFlow()

    fun onAction(action: SuggestionEvent.ValueChanged) {
        val textFieldValue: TextFieldValue = action.value

        val validation =
            validateDigestCompanyUseCase.validate(textFieldValue.text).mapError {
                // As an expression, this when must cover every DigestValidationError value.
                // INVALID_CHARACTERS carries a localized message with displayMessage set, and
                // INVALID_LENGTH only sets hasEnoughData to false.
                when (it) {
                    DigestValidationError.INVALID_CHARACTERS -> TextFieldError(
                        displayMessage = true,
                        errorMessage = appContext.getString(R.string.digest_invalid_characters_error)
                    )

                    DigestValidationError.INVALID_LENGTH -> TextFieldError(hasEnoughData = false)
                }
            }

        // update applies the copy and validation as one change, so the stored text and its
        // validation result are never out of step, and copy keeps the other fields such as the
        // placeholder.
        mutableState.update { state ->
            state.copy(textFieldValue = textFieldValue)
                .applyValidation(result = ResultState.ResultWrapper(validation))
        }
    }
}
