/*
 * Turns the state of a promo-code validation into the view state of the promo screen. map handles
 * the pending case itself, keeping the typed text and setting the loading flag. It passes a
 * finished result to fromResult, which folds it into a success state or into the state built by
 * toErrorState. Every branch keeps the current TextFieldValue, so the field's text and cursor stay
 * as typed. Only the success branch sets isNextButtonEnabled explicitly.
 */
package com.jaldavex.feature.register.ui.promo

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.ui.RegisterInputFieldViewState
import com.jaldavex.feature.register.ui.RegisterInputFieldViewState.ValidationMessage
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import kotlinx.collections.immutable.persistentListOf
import app.promo.ErrorType
import app.promo.PromoError
import app.promocode.di.ErrorMessageMapper
import result2.ResultState
import betting2.TextResource

/**
 * errorTypeConverter builds the message text for every error type except NO_VALUE, from both the
 * error type and the typed text.
 */
class PromoValidationMapper(private val errorTypeConverter: ErrorMessageMapper) {

    /**
     * The suppression covers the cast of validation.result, which this mapper takes to hold a
     * Result<Unit, PromoError>.
     */
    @Suppress("UNCHECKED_CAST")
    fun map(validation: ResultState, textFieldValue: TextFieldValue): RegisterPromoViewState =
        when (validation) {
            is ResultState.Pending -> RegisterPromoViewState(inputFieldViewState = RegisterInputFieldViewState(value = textFieldValue), isLoading = true)
            is ResultState.ResultWrapper -> fromResult(result = validation.result as Result<Unit, PromoError>, textFieldValue)
        }

    /**
     * A success yields one message in the POSITIVE style and an enabled next button. A failure
     * gives no such message and goes to toErrorState.
     */
    private fun fromResult(result: Result<Unit, PromoError>, textFieldValue: TextFieldValue) = result.fold(
        success = {
            RegisterPromoViewState(
                inputFieldViewState = RegisterInputFieldViewState(
                    validationMessages = persistentListOf(ValidationMessage(text = TextResource.SingularText(RegisterStrings.promoCodeValid), style = StepIndicatorState.POSITIVE)),
                    value = textFieldValue
                ),
                isNextButtonEnabled = true
            )
        },
        failure = {
            it.toErrorState(textFieldValue)
        }
    )

    private fun PromoError.toErrorState(textFieldValue: TextFieldValue) =
        when (this.type) {
            // An empty code shows the plain field, without an error message
            ErrorType.NO_VALUE -> {
                RegisterPromoViewState(
                    inputFieldViewState = RegisterInputFieldViewState(
                        value = textFieldValue
                    )
                )
            }
            else -> {
                // Any other error type puts the field into the ERROR state with exactly one
                // ERROR-styled message. Its text comes from errorTypeConverter, using the error
                // type and the current field text.
                RegisterPromoViewState(
                    inputFieldViewState = RegisterInputFieldViewState(
                        inputFieldState = InputFieldState.ERROR,
                        value = textFieldValue,
                        validationMessages = persistentListOf(
                            ValidationMessage(
                                text = errorTypeConverter.toMessage(type, textFieldValue.text),
                                style = StepIndicatorState.ERROR
                            )
                        )
                    )
                )
            }
        }
}
