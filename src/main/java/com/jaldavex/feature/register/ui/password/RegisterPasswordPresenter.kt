/*
 * Runs the password step of registration. Typed text goes into a relay that keeps its latest
 * value. Each value is cleaned, written into the field text, validated against the email from the
 * activity view model, mapped to a view state and merged into the current state. The chain is
 * subscribed in onResumeHook and registered with addPauseDisposable. A password that passed
 * validation is kept aside, and submitting hands it (or null) to the activity view model before
 * emitting a navigation effect.
 */
package com.jaldavex.feature.register.ui.password

import android.content.Context
import analytics.registration.RegistrationAnalytics
import app.auth.password.ValidatePasswordResult
import app.lifecycle.NavigationAction
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import password.CleanPasswordUseCase
import passwordrules.ValidatePasswordUseCase

class RegisterPasswordPresenter(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val cleanPasswordUseCase: CleanPasswordUseCase,
    private val viewStateConverter: RegisterPasswordViewStateMapper
) : BaseRegisterFragment<RegisterPasswordViewState, RegisterViewEffect>(
    appContext,
    RegisterPasswordViewState()
) {

    private val layoutResId = RegisterConstants.PASSWORD
    /**
     * Because it starts with an empty string, a new subscription always receives a value at once:
     * either "" or the restored or last typed password, which is then validated again.
     */
    private val passwordSubject = BehaviorRelay.createDefault("")

    // Holds the password only once it has passed validation
    private var validPassword: String? = null

    /**
     * Built once, so every navigateToStep call emits this same action.
     */
    private val nextDestination = NavigationAction.NavigateTo(
        PasswordFragmentDirections.actionToNext()
    )

    interface Coordinator {
        fun create(): RegisterPasswordPresenter
    }

    override fun onCreateHook() {
        super.onCreateHook()
        // restore password if already set
        activityViewModel?.getPassword()?.let {
            passwordSubject.accept(it)
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()

        registerAnalyticsManager.trackOpenScreen("Registration/Password")

        // Cleaning comes first, so both the displayed text and the validation see the cleaned
        // value. Without subscribeOn, the steps before observeOn run on the thread that called
        // accept. Only mergeValidationState is moved to an IO thread.
        passwordSubject
            .map(::cleanPassword)
            .doOnNext(::updatePasswordState)
            .map(::validatePassword)
            .map(::toViewState)
            .observeOn(Schedulers.io())
            .subscribe(::mergeValidationState)
            .addPauseDisposable()
    }

    override val stepIndex: Int get() = layoutResId
    override fun navigateToStep() {
        emitEffect(RegisterViewEffect.Navigation(nextDestination))
    }

    fun onAction(action: RegisterPasswordViewAction) {
        when (action) {
            is RegisterPasswordViewAction.PasswordChanged -> emitPassword(action.password)
            RegisterPasswordViewAction.TogglePasswordVisibility -> togglePasswordVisibility()
            RegisterPasswordViewAction.SubmitPassword -> submitPassword()
        }
    }

    private fun cleanPassword(input: String): String = cleanPasswordUseCase.clean(input)

    private fun toViewState(result: ValidatePasswordResult): RegisterPasswordViewState {
        return viewStateConverter.toViewState(result)
    }

    /**
     * Goes through updateState with the current state rather than replacing it, so text or
     * visibility changed since this emission is kept.
     */
    private fun mergeValidationState(validationViewState: RegisterPasswordViewState) {
        updateState { current -> mergeErrorState(validationViewState, current) }
    }

    // Keeps the current text and visibility, takes the validation outcome from the new state
    private fun mergeErrorState(
        validationViewState: RegisterPasswordViewState,
        current: RegisterPasswordViewState
    ): RegisterPasswordViewState {
        return current.copy(
            isNextButtonEnabled = validationViewState.isNextButtonEnabled,
            passwordInputFieldViewState = current.passwordInputFieldViewState.copy(
                validationMessages = validationViewState.passwordInputFieldViewState.validationMessages,
                fieldState = validationViewState.passwordInputFieldViewState.fieldState
            )
        )
    }

    private fun updatePasswordState(password: String) {
        updateState { current -> withPassword(password, current) }
    }

    private fun withPassword(
        password: String,
        current: RegisterPasswordViewState
    ): RegisterPasswordViewState {
        return current.copy(
            passwordInputFieldViewState = current.passwordInputFieldViewState.copy(
                text = password
            )
        )
    }

    /**
     * Overwrites validPassword on every emission. For example, a valid password followed by one
     * deleted character that fails validation resets it to null. Without a view model or email,
     * validation uses an empty string.
     */
    private fun validatePassword(password: String): ValidatePasswordResult {
        val parentModel = activityViewModel
        val result = validatePasswordUseCase.validate(password, parentModel?.getEmail() ?: "")
        validPassword = password.takeIf { result.isValid }
        return result
    }

    private fun submitPassword() {
        // validPassword is null when the latest input failed validation; navigateToStep follows in
        // either case.
        activityViewModel?.updatePasswordState(validPassword)
        navigateToStep()
    }

    private fun emitPassword(password: String) {
        passwordSubject.accept(password)
    }

    private fun togglePasswordVisibility() {
        updateState { state -> flipPasswordVisibility(state) }
    }

    /**
     * Changes only the visibility flag and does not touch the relay, so no revalidation runs.
     */
    private fun flipPasswordVisibility(state: RegisterPasswordViewState) =
        state.copy(
            passwordInputFieldViewState = state.passwordInputFieldViewState.copy(
                isPasswordVisible = !state.passwordInputFieldViewState.isPasswordVisible
            )
        )
}
