package com.jaldavex.feature.login.ui.digest.iban

import app.account.data.ConsentStep
import app.account.data.DigestError
import app.account.data.Iban
import app.account.data.OnboardingRequirement
import analytics.iban.IbanAnalytics
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.login.domain.usecase.digest.DigestUpdateUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestButtonViewState
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanAction.ChangeIban
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanAction.ClearIban
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanAction.ClickOcrIcon
import com.jaldavex.feature.login.ui.digest.iban.DigestIbanAction.ModalAction
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.iban.usecase.ExampleIbanUseCase
import com.jaldavex.iban.usecase.FetchBankAccountUseCase
import com.jaldavex.iban.usecase.GetIbanLengthUseCase
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import bank.account.BankAccountCountry as Country
import com.github.michaelbull.result.getError
import com.github.michaelbull.result.Err
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import icons.IconResources
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.state.ResourceState
import strings.DigestStrings
import betting2.Visibility
import betting2.map

/**
 * Drives the IBAN step of the digest flow. It validates input against per-country length rules,
 * then submits the IBAN or skips the step through the parent DigestViewModel.
 */
class IbanDigestViewModel @AssistedInject constructor(
    context: Context,
    @Assisted private val digestViewModel: DigestViewModel,
    private val digestAnalyticsManager: IbanAnalytics,
    private val registerManager: RegisterPresenter,
    private val getEasyPeasyIbanUseCase: ExampleIbanUseCase,
    private val getIbanLengthUseCase: GetIbanLengthUseCase,
    private val skipDigestUseCase: SkipDigestUseCase,
    private val validateDigestIbanUseCase: DigestUpdateUseCase,
    private val validateIbanUseCase: FetchBankAccountUseCase,
    private val digestViewStateConverter: DigestUiStateMapper,
    private val digestIbanViewStateConverter: DigestSelneViaLoader,
) : ScopedViewModel<DigestIbanViewState, IbanDigestAction>(
    context,
    initialState = DigestIbanViewState()
) {
    @AssistedFactory
    interface Factory {
        fun create(digestViewModel: DigestViewModel): IbanDigestViewModel
    }

    /**
     * The cast assumes the parent returns an IbanStep for this screen. Any other step type throws
     * a ClassCastException here.
     */
    private val digestState: ConsentStep.IbanStep =
        digestViewModel.requireDigest(ConsentStep.IbanStep(String(), false)) as ConsentStep.IbanStep

    private var iban: String? = null

    private var countries: List<Country> = emptyList()

    private var pendingJob: Job? = null

    override fun onCreateHook() {
        super.onCreateHook()
        viewModelScope.launch {
            val selneVia = digestIbanViewStateConverter.loadViewState()
            val action = digestIbanViewStateConverter.isFirebaseOcrEnabled()
            updateState {
                it.copy(
                    ibanViewState = selneVia,
                    endDecorationAction = action,
                    skipViewState = digestViewStateConverter.buildDigestModal(digestState),
                    easyPeasyViewState = digestViewStateConverter.buildEnvironmentModal(),
                )
            }
        }
        observeRegistration()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // The screen view is tracked on every resume, not only on creation.
        digestAnalyticsManager.trackOpenScreen("RegulationPage/Bank")
        viewModelScope.launch {
            // The OCR flag is read again on every resume, so a changed value shows without
            // recreating the screen.
            val action = digestIbanViewStateConverter.isFirebaseOcrEnabled()
            updateState {
                it.copy(
                    endDecorationAction = action,
                )
            }
        }
    }

    /**
     * Clearing sets `iban` to an empty string rather than null, and submit is disabled until new
     * input is validated. A validation still running is cancelled so it cannot write over the
     * cleared field.
     */
    private fun prepareIbanInput() {
        pendingJob?.cancel()
        iban = ""
        viewModelScope.launch {
            val endDecoration = digestIbanViewStateConverter.loadViewState().endDecoration
            val action = digestIbanViewStateConverter.isFirebaseOcrEnabled()

            updateState {
                it.copy(
                    ibanViewState = it.ibanViewState.copy(
                        endDecoration = endDecoration,
                        text = ""
                    ),
                    endDecorationAction = action,
                    submitViewState = DigestButtonViewState(enabled = false)
                )
            }
        }
    }

    private fun clearError() {
        updateState { it.clearErrorState() }
    }

    private fun DigestIbanViewState.clearErrorState() = copy(
        modalViewState = Visibility.Gone
    )

    private fun fillEasyPeasyIban() {
        validateAndSetIban(getEasyPeasyIbanUseCase.getExampleIban())
    }

    private fun observeRegistration() {
        registerManager.observeUserList()
            .subscribe { handleRegistrationEvent(it) }
            .addDisposable()
    }

    /**
     * Loading is ignored. Until Success arrives, `countries` stays empty and the length rule is
     * computed from an empty list.
     */
    private fun handleRegistrationEvent(event: ResourceState<List<Country>>) {
        when (event) {
            ResourceState.Loading -> Unit
            is ResourceState.Error -> updateState { showErrorModal(it) }
            is ResourceState.Success -> countries = event.data.orEmpty()
        }
    }

    /**
     * The modal is not dismissible, so the user must either retry the country fetch or close the
     * flow.
     */
    private fun showErrorModal(it: DigestIbanViewState) = it.copy(
        modalViewState = Visibility.Visible(
            DigestIbanModalViewState(
                modalViewState = ModalContent.BasicModal(
                    title = getText(DigestStrings.digest_error_title),
                    contentText = AnnotatedString(getText(DigestStrings.digest_error_subtitle)),
                    upButton = ModalButton.PrimaryModalButton(getText(DigestStrings.digest_error_cta)),
                    downButton = DownButtonVariant.Ghost(getText(DigestStrings.digest_error_later)),
                    isDismissible = false,
                ),
                upAction = ModalAction.RetryFetchCountries,
                downAction = ModalAction.DismissAndClose,
            )
        )
    )

    /**
     * Input longer than the length allowed for this country is dropped before anything changes, so
     * the field keeps its previous text and `iban` keeps its previous value.
     */
    private fun validateAndSetIban(newIbanInput: String) {
        val maxIbanLength = getIbanLengthUseCase.getIbanLength(countries, newIbanInput)
        val isMaxIbanLengthExceeded = newIbanInput.length > maxIbanLength
        if (isMaxIbanLengthExceeded) return

        // Cancelling the previous run keeps an older validation from writing its result over the
        // state of newer input.
        pendingJob?.cancel()
        iban = newIbanInput

        pendingJob = viewModelScope.launch {

            val selneVia = digestIbanViewStateConverter.loadViewState()
            val endDecoration = selneVia.endDecoration
            val action = digestIbanViewStateConverter.isFirebaseOcrEnabled()
            updateState {
                it.copy(
                    ibanViewState = it.ibanViewState.copy(
                        endDecoration = if (newIbanInput.isEmpty()) {
                            endDecoration
                        } else {
                            IconResources.CLEAR
                        },
                        text = newIbanInput
                    ),
                    endDecorationAction = if (newIbanInput.isEmpty()) action else ClearIban,
                    submitViewState = DigestButtonViewState(enabled = false)
                )
            }

            // The bank-account check runs only at exactly the allowed length. For shorter input
            // the submit button stays disabled, as set in the update above.
            val canFetchBankAccount = newIbanInput.length == maxIbanLength
            if (!canFetchBankAccount) return@launch

            val isError = validateIbanUseCase.fetchBankAccount(newIbanInput).isErr

            val messageList = if (isError) {
                persistentListOf(
                    ValidationMessage(
                        text = getText(DigestStrings.digest_iban_error),
                        style = StepIndicatorState.ERROR,
                    )
                )
            } else {
                persistentListOf()
            }

            val inputFieldState =
                if (isError) InputFieldState.ERROR else InputFieldState.DEFAULT

            updateState {
                it.copy(
                    ibanViewState = it.ibanViewState.copy(
                        state = inputFieldState,
                        validationMessages = messageList
                    ),
                    submitViewState = DigestButtonViewState(enabled = !isError)
                )
            }
        }
    }

    /**
     * Tapping the OCR icon tracks the event and asks the screen to open the camera.
     */
    private fun onContinueClicked() {
        digestAnalyticsManager.trackIbanOcr()
        emitEffect(IbanDigestAction.OpenCameraForOcr.INSTANCE)
    }

    private fun verifyIban() {
        updateState { resetLoadingState(it) }
        viewModelScope.launch {
            val result = skipDigestUseCase.submitDigest(
                text = digestState.id,
                requirement = OnboardingRequirement.IBAN,
            )
            if (result.isOk) {
                digestAnalyticsManager.trackIbanSkipped()
            }
            val error = result.getError()
            // A pending validation is not reported as an IBAN error. Every other failure is.
            if (error != null && error !is DigestError.PendingValidation) {
                digestAnalyticsManager.trackIbanError()
            }
            // The parent view model handles the result before this screen maps the same result
            // to an optional modal.
            digestViewModel.handleResult(result)
            updateState {
                val modal = digestViewStateConverter.mapResultToModal(result)
                val modalState = modal?.let {
                    DigestIbanModalViewState(
                        modal,
                        DigestIbanAction.ModalAction.Dismiss,
                    )
                }
                // After a skip, submit stays disabled, and the skip button is rebuilt from the
                // digest step, which clears its loading state.
                it.copy(
                    submitViewState = DigestButtonViewState(enabled = false),
                    skipViewState = digestViewStateConverter.buildDigestModal(digestState),
                    modalViewState = Visibility.visibilityOf(
                        modalState,
                    )
                )
            }
        }.trackDestroyJob()
    }

    /**
     * A skip shows its own spinner and disables submit while the request runs.
     */
    private fun resetLoadingState(it: DigestIbanViewState) = it.copy(
        submitViewState = DigestButtonViewState(enabled = false),
        skipViewState = Visibility.visibilityOf(DigestButtonViewState(enabled = false, loading = true)),
    )

    /**
     * A submit shows the spinner on the submit button. The skip button, where present, is disabled
     * without a spinner.
     */
    private fun showLoading(it: DigestIbanViewState) = it.copy(
        submitViewState = DigestButtonViewState(enabled = false, loading = true),
        skipViewState = it.skipViewState.map {
            DigestButtonViewState(enabled = false, loading = false)
        }
    )

    private fun submitIban() {
        updateState { showLoading(it) }
        viewModelScope.launch {
            // `iban` is null until the first accepted input or a clear. Submitting in that
            // case yields a DigestSubmitError without calling the use case.
            val result = iban?.let {
                val ibanModel = Iban(
                    id = digestState.id,
                    iban = it
                )
                validateDigestIbanUseCase.execute(ibanModel).also {
                    if (it.isOk) {
                        digestAnalyticsManager.trackIbanSuccess()
                    } else {
                        digestAnalyticsManager.trackIbanError()
                    }
                }
            } ?: Err(
                DigestError.DigestSubmitError(
                    IllegalStateException("Iban to submit should not be null"),
                )
            )

            digestViewModel.handleResult(result)
            updateState {
                val modal = digestViewStateConverter.mapResultToModal(result)
                val modalState = modal?.let {
                    DigestIbanModalViewState(
                        modal,
                        DigestIbanAction.ModalAction.Dismiss,
                    )
                }
                // Both buttons are re-enabled whatever the result, so the user can retry after
                // an error modal.
                it.copy(
                    submitViewState = DigestButtonViewState(enabled = true, loading = false),
                    skipViewState = it.skipViewState.map {
                        DigestButtonViewState(enabled = true, loading = false)
                    },
                    modalViewState = Visibility.visibilityOf(
                        modalState,
                    )
                )
            }
        }.trackDestroyJob()
    }

    fun onIbanTextChanged(iban: String) {
        // Typed text is trimmed, stripped of spaces and uppercased, so " fr76 3000 " becomes
        // "FR763000". ChangeIban only uppercases.
        validateAndSetIban(iban.trim().replace(" ", "").uppercase())
    }

    fun onAction(action: DigestIbanAction) {
        when (action) {
            is ChangeIban -> validateAndSetIban(action.newIban.uppercase())
            is ClearIban -> prepareIbanInput()
            is ClickOcrIcon -> onContinueClicked()
            is DigestIbanAction.EasyPeasy -> fillEasyPeasyIban()
            is DigestIbanAction.Skip -> verifyIban()
            is DigestIbanAction.Submit -> submitIban()
            is ModalAction.Dismiss -> clearError()
            is ModalAction.DismissAndClose -> {
                // The modal is cleared through the normal Dismiss path before the parent closes
                // the flow.
                DigestIbanAction.ModalAction.Dismiss.let(::onAction)
                digestViewModel.close()
            }
            is ModalAction.RetryFetchCountries -> {
                // The subscription made at creation gets the reloaded states, so a retry only hides
                // the modal and reloads.
                clearError()
                registerManager.observeUserList()
            }
        }
    }
}
