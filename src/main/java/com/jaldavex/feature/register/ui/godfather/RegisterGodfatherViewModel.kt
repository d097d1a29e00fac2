/*
 * Drives the referral-code step of registration. Edits arrive through handleAction into a relay,
 * and a pipeline subscribed on each resume stores the input, clears old messages, waits for typing
 * to pause, validates the code and reduces the result into the screen state. reduceResult also
 * picks the Referral that Next hands to the activity view model, so the screen state and
 * pendingNavigation change together. A referral the activity view model already holds is put into
 * the relay at creation, so the first resume validates it.
 */
package com.jaldavex.feature.register.ui.godfather

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.domain.usecase.ReferralCodeUseCase
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.persistentListOf
import app.lifecycle.NavigationAction
import app.referral.Referral
import referral.toCode
import app.account.ValidationResult

class RegisterGodfatherViewModel constructor(
    appContext: Context,
    private val validateReferralCodeUseCase: ReferralCodeUseCase,
    private val registerGodfatherViewStateConverter: RegisterGodfatherViewStateConverter
) : BaseRegisterFragment<RegisterGodfatherViewState, RegisterViewEffect>(appContext, RegisterGodfatherViewState()) {

    /**
     * Keeps the latest input and replays it to each new subscriber, so the subscription made on
     * every resume starts from the last typed or prefilled value.
     */
    private val inputRelay = BehaviorRelay.create<TextFieldValue>()

    // Referral handed to the activity when moving to the next step
    private var pendingNavigation: Referral? = null

    override fun onCreateHook() {
        super.onCreateHook()
        // Puts the cursor after the prefilled code; a code "ABC12" gives TextRange(5). Nothing is
        // emitted when the activity view model or its referral is null.
        activityViewModel?.referral?.let { toCode(it) }?.let { referralCode ->
            inputRelay.accept(TextFieldValue(referralCode, TextRange(referralCode.length)))
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()

        // Each emission updates the field first, so cursor-only changes still reach the state.
        // distinctUntilChanged on the text then keeps those changes from revalidating. switchMap
        // drops an unfinished validation when newer text arrives, so typing "AB" then "ABC" within
        // 300 ms validates only "ABC".
        inputRelay
            .doOnNext { onInputChanged(it) }
            .distinctUntilChanged { extractText(it) }
            .doOnNext { clearErrorOnInput(it) }
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMap(::validateReferralCode)
            .subscribeOn(Schedulers.io())
            .subscribe(::handleResult)
            .addPauseDisposable()
    }

    private fun reduceInputText(
        textFieldValue: TextFieldValue,
        viewState: RegisterGodfatherViewState
    ): RegisterGodfatherViewState {
        return viewState.copy(
            inputFieldViewState = viewState.inputFieldViewState.copy(value = textFieldValue)
        )
    }

    private fun onInputChanged(textFieldValue: TextFieldValue) = updateState { viewState ->
        reduceInputText(textFieldValue, viewState)
    }

    private fun reduceResult(
        result: ValidationResult,
        viewState: RegisterGodfatherViewState
    ): RegisterGodfatherViewState {
        val regularResult = registerGodfatherViewStateConverter(result, viewState)
        // Valid maps to Referral.Disabled and LimitReached to Referral.Enabled, each carrying the
        // text from the reduced state. Any other result leaves null.
        pendingNavigation = when (result) {
            ValidationResult.Valid -> Referral.Disabled(regularResult.inputFieldViewState.value.text)
            ValidationResult.LimitReached -> Referral.Enabled(regularResult.inputFieldViewState.value.text)
            ValidationResult.Pending,
            ValidationResult.Invalid,
            is ValidationResult.Error -> null
        }
        return regularResult
    }

    private fun navigateToNext() {
        // Writes whatever the last result left, which is null after Pending, Invalid or Error. The
        // button's enabled flag is not checked here.
        activityViewModel?.referral = pendingNavigation
        emitEffect(RegisterViewEffect.Navigation(screenTracker))
    }

    private fun handleResult(result: ValidationResult) = updateState { viewState ->
        reduceResult(result, viewState)
    }

    override val stepIndex: Int = RegisterConstants.GODFATHER_STEP_INDEX

    override fun navigateToStep() {
    }

    private val screenTracker: NavigationAction = NavigationAction.NavigateUp

    private fun extractText(value: TextFieldValue) = value.text

    /**
     * Runs for each distinct text before the debounce, so Next stays disabled and old messages
     * stay cleared until a new result arrives. isLoading is left unchanged.
     */
    private fun clearErrorOnInput(value: TextFieldValue) = updateState { viewState ->
        viewState.copy(
            inputFieldViewState = viewState.inputFieldViewState.copy(validationMessages = persistentListOf()),
            isNextButtonEnabled = false
        )
    }

    private fun validateReferralCode(textFieldValue: TextFieldValue) =
        validateReferralCodeUseCase.validate(textFieldValue.text)

    private fun emitTextInput(value: TextFieldValue) = inputRelay.accept(value)

    /**
     * Used as an expression with no else branch, so a new RegisterSingleFieldViewAction type does not compile
     * until it is handled here.
     */
    fun handleAction(action: RegisterSingleFieldViewAction) = when (action) {
        is RegisterSingleFieldViewAction.ValueChanged -> emitTextInput(action.textFieldValue)
        is RegisterSingleFieldViewAction.NextButtonClicked -> navigateToNext()
    }

    interface Factory {
        fun createViewModel(): RegisterGodfatherViewModel
    }
}
