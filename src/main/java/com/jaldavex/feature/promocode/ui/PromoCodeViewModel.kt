/*
 * Drives the promo code screen. Text edits go into a BehaviorRelay, a subscription made on resume
 * copies each value into the view state, and redeem clicks run the use case and feed its progress
 * through PromoCodeStateReducer. handleAction is the single entry for UI actions and routes each
 * one to the relay, the redemption or a finish effect. The relay keeps the latest TextFieldValue,
 * so submitPromoCode reads the code from it rather than from the view state. The text subscription
 * is added as a pause disposable and is built again on each resume.
 */
package com.jaldavex.feature.promocode.ui

import android.content.Context
import analytics.AnalyticsManager
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlinx.collections.immutable.persistentListOf
import result2.ResultState
import usecase.RedeemPromoCodeUseCase
import viewmodel.ViewModelFactory

class PromoCodeViewModel(
    appContext: Context,
    private val analyticsManager: AnalyticsManager,
    private val viewStateConverter: PromoCodeStateReducer,
    private val redeemPromoCodeUseCase: RedeemPromoCodeUseCase,
) : LifecycleBoundViewModel<PromoCodeViewState, PromoCodeViewEffect>(
    appContext = appContext,
    initialState = PromoCodeViewState(),
) {

    fun interface PromoCodeViewModelProvider : ViewModelFactory<PromoCodeViewModel>
    /**
     * Created with an empty TextFieldValue, so the relay holds a value from the start, which
     * submitPromoCode relies on.
     */
    private val promoCodeRelay: BehaviorRelay<TextFieldValue> = BehaviorRelay.createDefault(TextFieldValue())

    /**
     * Runs on every resume, so the screen is tracked each time and the relay replays its latest
     * value into the new subscription.
     */
    override fun onResumeHook() {
        analyticsManager.trackOpenScreen(
            screenName = "MyAccount/Promo",
        )
        /**
         * The first doOnNext sees every value, cursor and selection moves included, so the field
         * always shows the exact TextFieldValue. Only the steps after distinctUntilChanged react
         * to changes in the text.
         */
        promoCodeRelay
                .doOnNext { promoCode ->
                    updateState {
                        it.copy(
                            inputFieldViewState = it.inputFieldViewState.copy(
                                value = promoCode,
                            ),
                        )
                    }
                }
                // Selection-only changes don't reset the validation state.
                .distinctUntilChanged { value -> value.text }
                .doOnNext { promoCode ->
                    updateState {
                        // A text change clears any error from a failed redemption and turns the
                        // button on only for non-blank text. For example, typing "  " leaves it
                        // off.
                        it.copy(
                            inputFieldViewState = it.inputFieldViewState.copy(
                                inputFieldState = InputFieldState.DEFAULT,
                                validationMessages = persistentListOf(),
                            ),
                            isAddButtonEnabled = promoCode.text.isNotBlank(),
                        )
                    }
                }
                .subscribe()
                .addPauseDisposable()
    }

    fun handleAction(action: PromoCodeAction) {
        when (action) {
            is PromoCodeAction.PromoCodeChanged -> setPromoCode(action.value)
            is PromoCodeAction.RedeemClicked -> submitPromoCode()
            is PromoCodeAction.CloseClicked -> dismiss()
        }
    }

    private fun submitPromoCode() {
        // The code is taken from the relay, whose default value makes this present even before any
        // edit.
        val currentState = promoCodeRelay.value!!
        // The use case result is wrapped and preceded by Pending, so the reducer first shows
        // loading and then applies the outcome. Each call starts a new subscription.
        redeemPromoCodeUseCase(currentState.text)
                .map<ResultState>(ResultState::ResultWrapper)
                .toObservable()
                .startWith(ResultState.Pending)
                .subscribe { redemption ->
                    updateState { state -> viewStateConverter.reduce(redemption, state) }
                }
                .addDisposable()
    }

    private fun dismiss() {
        emitEffect(PromoCodeViewEffect.FinishActivity.INSTANCE)
    }

    private fun setPromoCode(value: TextFieldValue) {
        promoCodeRelay.accept(value)
    }
}
