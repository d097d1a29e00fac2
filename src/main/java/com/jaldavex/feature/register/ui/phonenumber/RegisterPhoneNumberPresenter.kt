/*
 * Runs the phone-number registration step. Edits arrive through dispatch and go into a relay. A
 * pipeline started on each resume cuts each edit to the format's maximum length and drops any text
 * containing a non-digit. It then shows the value in view state and validates the text whenever it
 * changes. Each validation result is applied to state through the reducer, and the number is kept
 * only while it is valid. A number saved in the activity view model is captured on create and
 * replayed once on the next resume, and pressing next writes the kept number back and emits a
 * navigation effect.
 */
package com.jaldavex.feature.register.ui.phonenumber

import android.content.Context
import analytics.registration.RegistrationAnalytics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.domain.usecase.PhoneNumberValidator
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jakewharton.rxrelay2.PublishRelay
import compose.text.toTextFieldValue
import io.reactivex.schedulers.Schedulers
import app.lifecycle.NavigationAction
import regulation.RegisterRegulationBehavior

class RegisterPhoneNumberPresenter(
    appContext: Context,
    private val regulationBehavior: RegisterRegulationBehavior,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val validatePhoneNumberUseCase: PhoneNumberValidator,
    private val registerPhoneNumberViewStateUpdateProvider: RegisterPhoneNumberReducer,
) : BaseRegisterFragment<RegisterPhoneNumberViewState, RegisterViewEffect>(
    appContext,
    RegisterPhoneNumberViewState(
        displayMask = regulationBehavior.getPhoneFormat().formatted,
        mask = regulationBehavior.getPhoneFormat().mask,
    ),
) {

    // Phone number kept only while the last validation succeeded
    private var selectedPhoneNumber: String? = null

    /**
     * Built on first use from the regulation behavior; it supplies maxLength for cutting and the
     * config passed to the validator.
     */
    private val phoneNumberRules by lazy {
        regulationBehavior.getPhoneFormat()
    }

    /**
     * Carries every edit from dispatch into the pipeline; a PublishRelay does not replay, so
     * values accepted while nothing is subscribed are never delivered later.
     */
    private val textFieldValueRelay = PublishRelay.create<TextFieldValue>()

    // Saved phone number waiting for the first input subscription
    private var pendingPhoneNumber: String? = null

    override val stepIndex: Int = RegisterConstants.PHONE_NUMBER

    private val registerAddressAction =
        NavigationAction.NavigateTo(
            PhoneNumberFragmentDirections.actionToNext()
        )

    override fun onCreateHook() {
        super.onCreateHook()
        // A null saved number leaves pendingPhoneNumber unchanged.
        activityViewModel?.phoneNumber?.let {
            pendingPhoneNumber = it
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/PhoneNumber")
        val initialFieldValue = pendingPhoneNumber?.toTextFieldValue()
        // Cleared at once so only the first resume after create starts with the saved number;
        // later resumes start from the next edit.
        pendingPhoneNumber = null
        (initialFieldValue?.let { textFieldValueRelay.startWith(it) } ?: textFieldValueRelay)
            .map { textFieldValue ->
                // Truncate input to the maximum allowed length and move the cursor to its end
                if (textFieldValue.text.length > phoneNumberRules.maxLength) {
                    // Example: with maxLength 10 and 12 digits entered, the first 10 are kept and
                    // the cursor is placed at 10.
                    textFieldValue.copy(
                        text = textFieldValue.text.substring(0, phoneNumberRules.maxLength),
                        selection = TextRange(phoneNumberRules.maxLength)
                    )
                } else {
                    // After this map, any text with a non-digit is dropped before reaching state
                    // or validation; empty text passes because all is true on empty. Cursor-only
                    // changes update state but are not validated again, because distinctness is
                    // judged on text alone.
                    textFieldValue
                }
            }
            .filter { it.text.all { char -> char.isDigit() } }
            .doOnNext { fieldValue ->
                updateState { state ->
                    state.copy(fieldValue = fieldValue)
                }
            }
            .distinctUntilChanged { it -> it.text }
            .map { textFieldValue ->
                validatePhoneNumberUseCase.validate(
                    phoneNumber = textFieldValue.text,
                    phoneNumberConfig = phoneNumberRules
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe { result ->
                updateState { state ->
                    registerPhoneNumberViewStateUpdateProvider.reducer(result = result)
                        .invoke(state)
                        .also { newState ->
                            selectedPhoneNumber = if (result.isErr) null
                            else newState.fieldValue.text
                        }
                }
            }.addPauseDisposable()
    }

    /**
     * Emits the navigation effect without checking validity.
     */
    override fun navigateToStep() {
        emitEffect(RegisterViewEffect.Navigation(registerAddressAction))
    }

    private fun submitPhoneNumber() {
        // Null unless the last validation succeeded, so an invalid entry overwrites any saved
        // number with null.
        activityViewModel?.phoneNumber = selectedPhoneNumber
        navigateToStep()
    }

    private fun emitTextFieldValue(textFieldValue: TextFieldValue) =
        textFieldValueRelay.accept(textFieldValue)

    /**
     * ValueChanged feeds the relay; NextButtonClicked submits and navigates.
     */
    fun dispatch(action: RegisterSingleFieldViewAction) {
        when (action) {
            is RegisterSingleFieldViewAction.ValueChanged -> emitTextFieldValue(textFieldValue = action.textFieldValue)
            RegisterSingleFieldViewAction.NextButtonClicked -> submitPhoneNumber()
        }
    }

    interface Dependencies {
        fun createViewModel(): RegisterPhoneNumberPresenter
    }
}
