/*
 * Turns raw last-name input into validated view state and, on submit, hands the last accepted name
 * to the shared registration view model, then emits a navigation effect. Typed values go from
 * onAction into inputSubject, then through validateName, into the converter's reduce, and finally
 * into the lastName field. The subscription is created in onResumeHook and tied to pause, so input
 * sent while paused reaches no subscriber. onCreateHook sets the title and any saved name
 * directly, without the relay.
 */
package com.jaldavex.feature.register.ui.name

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import analytics.registration.RegistrationAnalytics
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.github.michaelbull.result.Result
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.schedulers.Schedulers
import app.lifecycle.NavigationAction
import app.extensions.StringUtils
import betting2.TextResource
import validation.NameError
import validation.NameValidator

class RegisterLastnameViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val validateNameUseCase: NameValidator,
    private val registerLastnameViewStateConverter: RegisterLastnameViewStateConverter,
) : BaseRegisterFragment<RegisterLastnameViewState, RegisterViewEffect>(
    appContext,
    RegisterLastnameViewState()
) {

    interface Factory {
        fun get(): RegisterLastnameViewModel
    }

    /**
     * Holds the text of the last input that passed validation, or null after a failed one;
     * submitName sends this value, not the field text on screen.
     */
    private var lastName: String? = null

    override fun onCreateHook() {
        super.onCreateHook()
        updateState { it.applyInitialValue() }
        // Pre-fills and validates a previously saved last name, with the cursor
        // placed after the last character.
        activityViewModel?.getLastName()?.let { currentLastname ->
            val initialValue = TextFieldValue(
                currentLastname,
                selection = TextRange(currentLastname.length)
            )
            // Called directly rather than through inputSubject, because the relay has no
            // subscriber until onResumeHook runs.
            onTextChanged(initialValue)
            onNameResult(validateNameUseCase.validate(initialValue.text))
        }
    }

    private fun RegisterLastnameViewState.applyInitialValue(): RegisterLastnameViewState {
        // The single title argument is the first word of the first entry in firstNamesList, or an
        // empty string when there is no activity view model or no first name.
        val titleText = TextResource.SingularText(
            RegisterStrings.lastnameTitle,
            listOf(
                activityViewModel?.firstNamesList?.firstOrNull()?.let { firstname ->
                    StringUtils.firstWord(firstname)
                }.orEmpty()
            ),
        )
        return this.copy(titleViewState = titleText)
    }

    // Stream inputs
    private val inputSubject: PublishRelay<TextFieldValue> = PublishRelay.create()

    /**
     * Every input updates the shown value, including cursor-only changes. Validation reruns only
     * when the text itself differs from the previous value. Results are reduced on the thread
     * that delivered the input.
     */
    private fun validateName() = inputSubject
        .doOnNext { onTextChanged(it) }
        .distinctUntilChanged { it: TextFieldValue -> it.text }
        .map { validateNameUseCase.validate(it.text) }
        .observeOn(Schedulers.trampoline())
        .subscribe { onNameResult(it) }

    private fun onNameResult(result: Result<Unit, NameError>) =
        updateState { it.reduceNameResult(result) }

    private fun RegisterLastnameViewState.reduceNameResult(result: Result<Unit, NameError>): RegisterLastnameViewState =
        with(registerLastnameViewStateConverter.reduce(this, result)) {
            // This side effect inside the reducer keeps lastName in step with validation: a
            // passing "Dupont" stores "Dupont", and a later failing input resets it to null.
            lastName = if (result.isErr) null else fieldValue.text
            return@with this
        }

    private fun onTextChanged(textFieldValue: TextFieldValue) =
        updateState { it.withText(textFieldValue) }

    private fun RegisterLastnameViewState.withText(textFieldValue: TextFieldValue): RegisterLastnameViewState =
        copy(fieldValue = textFieldValue)

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/Name")
        // A new subscription is made on each resume and disposed on pause, so distinctUntilChanged
        // starts fresh and the first input after a resume is always validated.
        validateName().addPauseDisposable()
    }

    // Positions
    override val stepIndex: Int = RegisterConstants.lastnameStep

    /**
     * Built once when the view model is constructed and reused for every navigation.
     */
    private val navigationAction =
        NavigationAction.NavigateTo(NameFragmentDirections.actionToNext())

    // User Events
    private fun onInputChanged(textFieldValue: TextFieldValue) {
        inputSubject.accept(textFieldValue)
    }

    private fun submitName() {
        // lastName may be null here if validation never passed or last failed; this method does no
        // check of its own.
        activityViewModel?.updateLastnameState(lastName)
        navigateToStep()
    }

    fun onAction(action: RegisterSingleFieldViewAction) {
        when (action) {
            is RegisterSingleFieldViewAction.ValueChanged -> {
                onInputChanged(action.textFieldValue)
            }

            RegisterSingleFieldViewAction.NextButtonClicked -> {
                submitName()
            }
        }
    }

    /**
     * Navigation is sent as a one-off effect rather than state, so whoever collects effects
     * performs the move to the next step.
     */
    override fun navigateToStep() = emitEffect(RegisterViewEffect.Navigation(navigationAction))
}
