package com.jaldavex.feature.register.ui.email

import android.content.Context
import analytics.registration.RegistrationAnalytics
import app.lifecycle.NavigationAction
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import com.jaldavex.feature.register.ui.ViewModelFactory
import validation.EmailValidator

class RegisterEmailViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val validateEmailUseCase: EmailValidator,
    private val registerEmailViewStateConverter: RegisterEmailReducer
) : BaseRegisterFragment<RegisterEmailViewState>(
    appContext = appContext,
    defaultViewState = RegisterEmailViewState()
) {
    /**
     * Carries both typed text and any restored email into the subscription built in onResumeHook.
     */
    private val emailRelay = BehaviorRelay.create<String>()
    override fun getTitleRes(): Int = RegisterConstants.emailTitle
    private val nextNavigation: NavigationAction = NavigationAction.NavigateTo(
        RegisterEmailFragmentDirections.actionRegisterEmailFragmentToRegisterPhoneNumberFragment()
    )
    private var selectedEmail: String? = null

    override fun onCreateHook() {
        super.onCreateHook()
        // Nothing is pushed when no email is stored or activityViewModel is null.
        activityViewModel?.storedEmail()?.let {
            emailRelay.accept(it)
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackScreen("Registration/Email")
        // Built on every resume and disposed on pause. The field text is updated before
        // validation, so typing is shown even when the result is an error.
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
                        stateHolder = viewState,
                        validationResult = validationResult
                    ).also {
                        // Holds only text that passed validation. After an error it is null, and
                        // Next then passes null to updateEmail.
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

    private fun proceedToNextStep() {
        // Navigation happens even when selectedEmail is null.
        activityViewModel?.updateEmail(selectedEmail)
        navigateToStep()
    }

    private fun emitEmail(email: String) {
        emailRelay.accept(email)
    }

    interface Factory : ViewModelFactory<RegisterEmailViewModel>
}
