/*
 * Runs the promo-code registration step. Text edits enter a relay and are shown at once, then
 * validated after typing pauses, and the mapped result becomes the screen state. A prefilled code
 * from the activity-level view model is held from onCreateHook until onResumeHook has subscribed,
 * then fed through the same pipeline. The last text that validated successfully is kept in
 * promoCode, handed to the activity view model when next is pressed, and followed by upward
 * navigation.
 */
package com.jaldavex.feature.register.ui.promo

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.lifecycle.NavigationAction
import com.jaldavex.feature.register.domain.usecase.ValidateCodeUseCase
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.collections.immutable.persistentListOf
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.Pair
import result2.ResultState
import result2.isSuccess

class RegisterPromoViewModel(
    appContext: Context,
    private val validatePromocodeUseCase: ValidateCodeUseCase,
    private val registerPromoViewStateConverter: PromoValidationMapper,
) : BaseRegisterFragment<RegisterPromoViewState, RegisterViewEffect>(appContext, RegisterPromoViewState()) {

    override val stepIndex: Int = RegisterConstants.PROMO_LAYOUT

    private val nextStep: NavigationAction = NavigationAction.NavigateUp

    /**
     * A PublishRelay does not replay, so values accepted while nothing is subscribed, such as
     * before resume, are dropped; pendingInput covers that gap.
     */
    private val inputRelay: PublishRelay<TextFieldValue> = PublishRelay.create()

    /**
     * Holds the text of the latest input whose result passed isSuccess and is null otherwise, so
     * submitting sends null unless the current text validated.
     */
    private var promoCode: String? = null

    private var pendingInput: TextFieldValue? = null

    override fun onCreateHook() {
        super.onCreateHook()
        activityViewModel?.getPromotionalCode()?.run {
            // Puts the cursor after the last character of the prefilled code; for example "ABC"
            // gives TextRange(3).
            pendingInput = (
                TextFieldValue(
                    this,
                    TextRange(this.length)
                )
            )
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Every value updates the field first, even a cursor-only move. distinctUntilChanged then
        // drops values whose text is unchanged, so only real text edits clear errors, disable next
        // and, after 500 ms without input, reach validation. There switchMap drops any earlier
        // validation still in flight.
        inputRelay
            .doOnNext(::onPromoCodeInput)
            .distinctUntilChanged(::getPromoText)
            .doOnNext(::onInputDebounced)
            .debounce(INPUT_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .switchMap(::validatePromoCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onValidationResult)
            .addPauseDisposable()
        // Sent only after subscribing, and only once because it is cleared right after.
        pendingInput?.let(inputRelay::accept)
        pendingInput = null
    }

    override fun navigateToStep() {
    }

    fun handleAction(action: RegisterSingleFieldViewAction) {
        when (action) {
            is RegisterSingleFieldViewAction.ValueChanged -> emitInput(action.textFieldValue)
            RegisterSingleFieldViewAction.NextButtonClicked -> submitPromoCode()
        }
    }

    private fun emitInput(textFieldValue: TextFieldValue) {
        inputRelay.accept(textFieldValue)
    }

    private fun submitPromoCode() {
        activityViewModel?.updatePromotionalState(promoCode)
        emitEffect(RegisterViewEffect.Navigation(nextStep))
    }

    /**
     * Emits Pending first so the screen can show progress, then the use case result wrapped as
     * ResultState, each paired with the input that produced it.
     */
    private fun validatePromoCode(textFieldValue: TextFieldValue): Observable<Pair<TextFieldValue, ResultState>> {
        return validatePromocodeUseCase.validateCode(textFieldValue.text)
            .map<ResultState>(ResultState::ResultWrapper)
            .toObservable()
            .startWith(ResultState.Pending)
            .map { textFieldValue to it }
    }

    private fun onValidationResult(pair: Pair<TextFieldValue, ResultState>) {
        val (textFieldValue, initialState) = pair
        updateState { promoViewState ->
            registerPromoViewStateConverter.map(
                initialState,
                textFieldValue
            ).also {
                promoCode = if (initialState.isSuccess()) textFieldValue.text else null
            }
        }
    }

    private fun onPromoCodeInput(textFieldValue: TextFieldValue) {
        updateState {
            it.withPromoCode(textFieldValue)
        }
    }

    private fun RegisterPromoViewState.withPromoCode(textFieldValue: TextFieldValue) = copy(
        inputFieldViewState = inputFieldViewState.copy(
            value = textFieldValue
        )
    )

    private fun getPromoText(value: TextFieldValue): String = value.text

    private fun onInputDebounced(textFieldValue: TextFieldValue) {
        updateState {
            it.clearError()
        }
    }

    private fun RegisterPromoViewState.clearError() = copy(
        inputFieldViewState = inputFieldViewState.copy(
            validationMessages = persistentListOf()
        ),
        isNextButtonEnabled = false,
    )

    interface PromoViewModelProvider {
        fun provide(): RegisterPromoViewModel
    }

    companion object {
        private const val INPUT_DEBOUNCE_MS = 500L
    }
}
