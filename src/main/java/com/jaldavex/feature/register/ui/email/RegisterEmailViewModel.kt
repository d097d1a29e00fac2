/*
 * Drives the email step. Typed or prefilled text enters a BehaviorRelay, and each value is written
 * into the field state, validated and reduced into the view state. The last valid address is kept
 * for submission. onCreateHook seeds the relay, onResumeHook builds the pipeline, and onAction
 * routes EmailChanged into the relay and Next into navigation.
 */
package com.jaldavex.feature.register.ui.email

import android.content.Context
import analytics.registration.RegistrationAnalytics
import app.lifecycle.NavigationAction
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import validation.EmailValidator

class RegisterEmailViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val validateEmailUseCase: EmailValidator,
    private val registerEmailViewStateConverter: RegisterEmailReducer
) : BaseRegisterFragment<RegisterEmailViewState, RegisterViewEffect>(
    appContext = appContext,
    initialState = RegisterEmailViewState()
) {
    /**
     * Replays the latest email to each new subscriber, so the pipeline rebuilt on every resume
     * revalidates the current text at once.
     */
    private val emailRelay = BehaviorRelay.create<String>()
    override val stepIndex: Int = RegisterConstants.EMAIL
    private val nextNavigation: NavigationAction = NavigationAction.NavigateTo(
        EmailNavigation.getEmailDestination()
    )
    /**
     * Null whenever the last validation failed; otherwise it holds the text of the reduced field
     * state.
     */
    private var selectedEmail: String? = null

    override fun onCreateHook() {
        super.onCreateHook()
        // A stored email is pushed into the relay so the field starts filled and is validated on
        // resume.
        activityViewModel?.getEmail()?.let {
            emailRelay.accept(it)
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/Email")
        // subscribeOn only moves the subscription, so the replayed value is processed on the
        // computation scheduler, while later accept calls run the chain on the caller's thread.
        emailRelay
            .doOnNext { text ->
                updateState { it.copy(fieldState = it.fieldState.copy(text = text)) }
            }
            .map { text ->
                validateEmailUseCase.validate(text = text)
            }
            .subscribeOn(Schedulers.computation())
            .subscribe { validationResult ->
                updateState { viewState ->
                    registerEmailViewStateConverter.reduce(
                        state = viewState,
                        validationResult = validationResult
                    ).also {
                        // Set inside the updateState lambda after the reducer, so it follows the
                        // same result the view state shows; an error result clears a previously
                        // valid address.
                        selectedEmail = if (validationResult.isErr) {
                            null
                        } else {
                            it.fieldState.text
                        }
                    }
                }
            }.addPauseDisposable()
    }

    override fun navigateToStep() {
        emitEffect(RegisterViewEffect.Navigation(nextNavigation))
    }

    fun onAction(action: RegisterEmailViewAction) {
        when (action) {
            is RegisterEmailViewAction.EmailChanged -> emitEmail(action.text)
            RegisterEmailViewAction.Next -> proceedToNextStep()
        }
    }

    /**
     * Passes selectedEmail, which may be null, to the activity view model before emitting the
     * navigation effect.
     */
    private fun proceedToNextStep() {
        activityViewModel?.updateEmailState(selectedEmail)
        navigateToStep()
    }

    private fun emitEmail(email: String) {
        emailRelay.accept(email)
    }

    interface Factory {
        fun get(): RegisterEmailViewModel
    }
}
