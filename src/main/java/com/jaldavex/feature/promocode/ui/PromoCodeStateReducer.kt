/*
 * Turns each step of a promo code redemption into the next PromoCodeViewState. A pending marker
 * locks the input and shows loading. A finished result either fills the success panel with the
 * formatted amount, or marks the field as an error with one mapped message. reduce picks the
 * branch by ResultState type and passes completed results to reduceResult, which splits on whether
 * the Result holds a value. Every branch turns the add button off and returns a copy, so the other
 * fields keep their incoming values.
 */
package com.jaldavex.feature.promocode.ui

import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.promo.PromoError
import app.promo.PromoRedeemSuccess
import app.promocode.di.ErrorMessageMapper
import app.promotions.RewardType
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import kotlinx.collections.immutable.persistentListOf
import result2.ResultState

class PromoCodeStateReducer(
    private val errorTypeConverter: ErrorMessageMapper,
    private val currencyFormatter: CurrencyFormatter,
) {

    /**
     * Called for each emission of a redemption stream that starts with Pending and then carries
     * one ResultWrapper, so loading is switched on first and switched off by the outcome.
     */
    fun reduce(
        redemption: ResultState,
        state: PromoCodeViewState,
    ): PromoCodeViewState = when (redemption) {
        is ResultState.Pending -> state.copy(
            inputFieldViewState = state.inputFieldViewState.copy(inputFieldState = InputFieldState.DISABLED),
            isAddButtonEnabled = false,
            isLoading = true,
        )
        is ResultState.ResultWrapper -> {
            // The wrapper's result is treated as the promo redemption Result, and reduceResult
            // relies on that shape.
            @Suppress("UNCHECKED_CAST")
            reduceResult(redemption.result as Result<PromoRedeemSuccess, PromoError>, state)
        }
    }

    private fun reduceResult(
        result: Result<PromoRedeemSuccess, PromoError>,
        viewState: PromoCodeViewState,
    ): PromoCodeViewState {
        // get() returns the success value for Ok and null for Err, and that choice selects the
        // branch below.
        val redeemSuccess = result.get()
        if (redeemSuccess != null) {
            // On success the field stays disabled and loading ends. The amount is formatted with
            // two decimals, and isDradalor is true only for that reward type.
            return viewState.copy(
                inputFieldViewState = viewState.inputFieldViewState.copy(inputFieldState = InputFieldState.DISABLED),
                isAddButtonEnabled = false,
                isLoading = false,
                successViewState = PromoCodeViewState.SuccessViewState(
                    amount = currencyFormatter.format(
                        format = CurrencyFormatStyle.TWO_DECIMALS,
                        amount = redeemSuccess.amount,
                    ),
                    isDradalor = redeemSuccess.type == RewardType.DRADALOR,
                    isVisible = true,
                ),
            )
        } else {
            // Reached only when get() returned null, in which case the Result holds an error.
            val promoError = result.getError()!!

            // Replaces any earlier messages with a single error message built from the error type
            // and the text now in the field. The button stays off until the text changes, when the
            // view model can turn it back on.
            return viewState.copy(
                inputFieldViewState = viewState.inputFieldViewState.copy(
                    inputFieldState = InputFieldState.ERROR,
                    validationMessages = persistentListOf(
                        PromoCodeViewState.ValidationMessage(
                            text = errorTypeConverter.toMessage(
                                errorType = promoError.type,
                                text = viewState.inputFieldViewState.value.text,
                            ),
                            style = StepIndicatorState.ERROR,
                        ),
                    ),
                ),
                isAddButtonEnabled = false,
                isLoading = false,
            )
        }
    }
}
