/*
 * Runs the registration username screen by sending every text edit through textFieldRelay. Each
 * edit is written into state at once; a changed text then waits 300 ms and goes to an availability
 * check, and the check's result is merged into the current state. Suggestions from a failed check
 * go to suggestionsRelay, and they are combined with the last checked-and-accepted text in
 * usernameRelay to build the chip list. That combination also sets currentUsername, which
 * submitUsername passes to the activity view model. onResumeHook makes both subscriptions and
 * registers them with addDisposable.
 */
package com.jaldavex.feature.register.ui.username

import kotlinx.collections.immutable.ImmutableList
import android.content.Context
import analytics.registration.RegistrationAnalytics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.account.UsernameError
import app.extensions.isTrue
import app.lifecycle.NavigationAction
import com.jaldavex.feature.register.domain.usecase.UsernameAvailabilityUseCase
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.chips.ChipViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import com.jakewharton.rxrelay2.BehaviorRelay
import compose.text.toTextFieldValue
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import result2.ResultState
import result2.errorOrNull
import java.util.concurrent.TimeUnit

class RegisterUsernameViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val validateUsernameUseCase: UsernameAvailabilityUseCase,
    private val registerUsernameSuggestionsConverter: UsernameSuggestionsConverter,
) : BaseRegisterFragment<RegisterUsernameViewState, UsernameViewEffect>(
    appContext = appContext,
    initialState = RegisterUsernameViewState(
        fieldPlaceholder = appContext.getString(RegisterStrings.usernamePlaceholder),
    ),
) {
    override val stepIndex: Int = RegisterConstants.usernameLayoutId

    /**
     * Only combineSuggestions writes this. It is null when the accepted text is blank, so a failed
     * check, which pushes "" into usernameRelay, clears it.
     */
    private var currentUsername: String? = null

    /**
     * Holds the text the latest check reported as pending or valid, and "" after a failure. The
     * default lets combineLatest emit as soon as it is subscribed.
     */
    private val usernameRelay = BehaviorRelay.createDefault("")
    /**
     * Filled by storeSuggestions from the latest check result. It is emptied whenever a result
     * carries no UsernameError.
     */
    private val suggestionsRelay = BehaviorRelay.createDefault<List<String>>(emptyList())
    /**
     * Has no default, so nothing is validated until onCreateHook or handleAction pushes a first
     * value.
     */
    private val textFieldRelay = BehaviorRelay.create<TextFieldValue>()

    private val nextAction: NavigationAction =
        NavigationAction.NavigateTo(UsernameFragmentDirections.actionToNext())

    override fun onCreateHook() {
        super.onCreateHook()
        // Puts the caret after the last character of the stored username. For example, "anna"
        // gives the selection TextRange(4).
        activityViewModel?.getUsername()?.let {
            textFieldRelay.accept(
                TextFieldValue(
                    text = it,
                    selection = TextRange(it.length),
                )
            )
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/Pseudo")

        // Emits once both relays hold a value, which happens straight away because of their
        // defaults, and again whenever either relay changes.
        val suggestionsObservable: Observable<ImmutableList<ChipViewState>> = Observable.combineLatest(
            usernameRelay,
            suggestionsRelay,
            BiFunction { username: String, suggestions: List<String> ->
                combineSuggestions(username, suggestions)
            },
        )

        suggestionsObservable
            .subscribe { suggestions ->
                updateState { state ->
                    state.copy(suggestions = suggestions)
                }
            }
            .addDisposable()

        val validationObservable: Observable<RegisterUsernameViewState> = textFieldRelay
            .doOnNext {
                // Runs for every emission, including caret-only moves, so the field always shows
                // the latest selection.
                updateState { currentState ->
                    currentState.copy(fieldValue = it)
                }
            }
            .distinctUntilChanged { previous: TextFieldValue ->
                previous.text
            }
            .doOnNext {
                // Selects the chip whose id equals the new text and disables the next button until
                // a check for this text succeeds.
                updateState { currentState ->
                    currentState.copy(
                        suggestions = currentState.suggestions
                            .map { state ->
                                state.copy(selected = state.id == it.text)
                            }
                            .toImmutableList(),
                        isNextButtonEnabled = false,
                    )
                }
            }
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMap {
                // switchMap drops the check still running for older text. Without it, a late
                // result for an earlier text could overwrite the state for the current one.
                searchSuggestions(it)
            }

        // The result is merged rather than set directly, so the placeholder, the suggestions and
        // the fieldValue written at the moment of typing are kept.
        validationObservable
            .subscribe { newState ->
                updateState { currentState ->
                    mergeViewState(newState, currentState)
                }
            }
            .addDisposable()
    }

    override fun navigateToStep() {
        emitEffect(UsernameViewEffect.Navigation(nextAction))
    }

    /**
     * TextFieldChanged keeps the selection it came with. UsernameChanged is converted from a plain
     * string and is ignored when it matches currentUsername.
     */
    fun handleAction(action: RegisterUsernameAction) {
        when (action) {
            is RegisterUsernameAction.TextFieldChanged -> emitTextFieldValue(action.value)
            is RegisterUsernameAction.UsernameChanged -> onUsernameChanged(action.value)
            is RegisterUsernameAction.CloseNavigation -> submitUsername()
        }
    }

    private fun submitUsername() {
        // currentUsername may be null here, for example after a failed check or blank text.
        activityViewModel?.updateUsernameState(currentUsername)

        // When both activity flags pass isTrue, the opt-in flag is cleared and the screen goes to
        // the alternate destination instead of the next step. A missing activityViewModel falls
        // through to navigateToStep.
        if (activityViewModel?.isUsernameValid.isTrue && activityViewModel?.isOptinRequired.isTrue) {
            activityViewModel?.setOptinRequired(false)
            val optinAction = UsernameFragmentDirections.actionToAlternate()
            emitEffect(UsernameViewEffect.Navigation(NavigationAction.NavigateTo(optinAction)))
            return
        }

        navigateToStep()
    }

    private fun onUsernameChanged(username: String) {
        // Skips re-emitting a value equal to the accepted username, so the field's current
        // selection is not replaced.
        if (currentUsername != username) {
            emitTextFieldValue(username.toTextFieldValue())
        }
    }

    private fun emitTextFieldValue(value: TextFieldValue) {
        textFieldRelay.accept(value)
    }

    private fun combineSuggestions(
        username: String,
        suggestions: List<String>,
    ): ImmutableList<ChipViewState> {
        // Blank input such as "  " becomes null, so blank text is never submitted as a username.
        currentUsername = username.takeIf { it.isNotBlank() }
        return registerUsernameSuggestionsConverter.convertSuggestions(
            username = username,
            suggestions = suggestions
        )
    }

    private fun storeSuggestions(result: ResultState) {
        // Only a UsernameError failure supplies suggestions. Pending, success and any other error
        // all reset the list to empty.
        val suggestions: List<String> = (result.errorOrNull() as? UsernameError)?.suggestions ?: emptyList()
        suggestionsRelay.accept(suggestions)
    }

    /**
     * Each emission of checkUsername first stores its suggestions and is then reduced to a partial
     * view state.
     */
    private fun searchSuggestions(textFieldValue: TextFieldValue) =
        validateUsernameUseCase.checkUsername(textFieldValue.text)
            .doOnNext(::storeSuggestions)
            .map {
                reduceValidationResult(textFieldValue, it)
            }

    private fun reduceValidationResult(
        textFieldValue: TextFieldValue,
        result: ResultState,
    ): RegisterUsernameViewState =
        when (result) {
            is ResultState.Pending -> {
                // Publishing the text while the check is pending keeps currentUsername and the
                // chip selection in step with what was typed.
                usernameRelay.accept(textFieldValue.text)
                // Only the fields that mergeViewState reads matter here; the others keep their
                // defaults and are ignored.
                RegisterUsernameViewState(
                    fieldValue = textFieldValue,
                    isLoading = true,
                )
            }

            is ResultState.ResultWrapper -> {
                // The cast assumes the wrapper holds a Result whose error type is UsernameError.
                // The failure branch then reads its nested error fields.
                @Suppress("UNCHECKED_CAST")
                (result.result as Result<Unit, UsernameError>).fold(
                    success = {
                        usernameRelay.accept(textFieldValue.text)
                        RegisterUsernameViewState(
                            fieldValue = textFieldValue,
                            validationMessages = persistentListOf(),
                            isNextButtonEnabled = true,
                        )
                    },
                    failure = { error: UsernameError ->
                        usernameRelay.accept("")

                        RegisterUsernameViewState(
                            fieldState = InputFieldState.ERROR,
                            fieldValue = textFieldValue,
                            validationMessages = when {
                                // The error text is shown only when displayMessage is set;
                                // otherwise the field turns to the error state with no message.
                                error.error.displayMessage -> persistentListOf(
                                    ValidationMessage(
                                        text = error.error.errorMessage,
                                        style = StepIndicatorState.ERROR,
                                    )
                                )

                                else -> persistentListOf()
                            },
                        )
                    },
                )
            }
        }

    // The next button stays enabled only while the validated text is still the one in the field.
    private fun mergeViewState(
        newState: RegisterUsernameViewState,
        currentState: RegisterUsernameViewState,
    ) = currentState.copy(
        fieldState = newState.fieldState,
        validationMessages = newState.validationMessages,
        isLoading = newState.isLoading,
        isNextButtonEnabled = currentState.fieldValue.text == newState.fieldValue.text &&
                newState.isNextButtonEnabled,
    )

    /**
     * Lets callers get a view model without knowing the factory. RegisterUsernameViewModelProvider
     * implements it.
     */
    interface RegisterUsernameProvider {
        fun get(): RegisterUsernameViewModel
    }
}
