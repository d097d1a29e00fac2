/*
 * Drives an IBAN entry screen on top of DocumentsUploadViewModel. All UI lives in one
 * DocumentsBankAccountViewState, and each step rewrites it through updateState with a copy. At
 * creation the class sets the input mask, collects the country list used for length checks, and
 * asks bankAccountManager for a stored account. An account that arrives is shown locked, while an
 * error opens the empty entry form. Typed, scanned or example input goes through onIbanChanged,
 * which validates only full-length values, and submit() then acts on isFirstLaunch and the
 * regulation config.
 */
package com.jaldavex.documents.ui.bankaccount

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.documents.DocumentUploadAnalytics
import app.extensions.ensureNotNull
import app.regulation.config.RegulationConfig
import bank.account.BankAccount
import bank.account.BankAccountCountry
import build.constants.AppEnvironment
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.DocumentUploadType
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.iban.usecase.ExampleIbanUseCase
import com.jaldavex.iban.usecase.FetchBankAccountUseCase
import com.jaldavex.iban.usecase.GetBankAccountUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.GetIbanLengthUseCase
import com.jaldavex.iban.usecase.GetIbanMaskUseCase
import com.jaldavex.iban.usecase.IbanMaskAndPlaceholder
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import documents.upload.DocumentsBottomSheetEvent
import documents.upload.DocumentsBottomSheetViewState
import documents.upload.DocumentsUploadViewModel
import icons.IconResources
import id.MeldaLioRelays
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import strings.DocumentsStringIds

/**
 * Extends DocumentsUploadViewModel. The screen moves from a first-entry form to a confirmed
 * account: isFirstLaunch decides what submit() does.
 */
class DocumentsBankAccountViewModel(
    appContext: Context,
    appEnvironment: AppEnvironment,
    meldaLioManager: MeldaLioRelays,
    private val savedStateHandle: SavedStateHandle,
    private val documentsRegulationBehavior: RegulationConfig,
    private val bankAccountManager: BankAccountManager,
    private val analyticsManager: DocumentUploadAnalytics,
    private val getIbanLengthUseCase: GetIbanLengthUseCase,
    private val validateIbanUseCase: FetchBankAccountUseCase,
    private val addBankAccountUseCase: GetBankAccountUseCase,
    private val getIbanMaskUseCase: GetIbanMaskUseCase,
    private val getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
    private val getEasyPeasyIbanUseCase: ExampleIbanUseCase,
    cameraManager: PictureCaptureManager,
) :
    DocumentsUploadViewModel<DocumentsBankAccountViewState>(
        appContext = appContext,
        initialState = DocumentsBankAccountViewState(),
        savedStateHandle = savedStateHandle,
        analyticsManager = analyticsManager,
        cameraManager = cameraManager
    ) {
    /**
     * Gates the OCR end icon and its click action, which getTitleResId and getOptionalAction
     * always return as a pair.
     */
    private val isFeatureEnabled = meldaLioManager.firebaseOcrFlip.isEnabled
    /**
     * True for every environment except PROD; it shows the example-IBAN button and lets
     * prefillDebugIban run.
     */
    private val isNonProduction = appEnvironment != AppEnvironment.PROD
    /**
     * The in-flight validation of a full-length IBAN, kept so that any newer input can cancel it
     * before its result overwrites the newer text.
     */
    private var validationJob: Job? = null
    /**
     * Stays true until a stored account is emitted or a submit succeeds; submit() posts the IBAN
     * only while it is true.
     */
    private var isFirstLaunch: Boolean = true
    /**
     * Country list passed to getIbanLength, so the expected length is computed from whatever list
     * has arrived by the time input changes.
     */
    private var bankAccounts: List<BankAccountCountry> = emptyList()
    /**
     * Last full-length IBAN that reached validation, whatever the result; submit() sends this
     * value, and clearing or shortening the field does not reset it.
     */
    private var lastIban: String? = null

    /**
     * Order matters: the mask and country subscription are set before the account request, and
     * isLoading is raised so the form stays hidden until that request answers.
     */
    init {
        observeIbanMask()
        observeBankAccounts()
        updateState { applyInitialLoading(it) }
        // Only one of the two callbacks runs: success locks the form on the stored IBAN, and
        // failure shows the editable form.
        bankAccountManager.getBankAccount().subscribe(
            { onAddError(it) },
            { onAccountsLoadError(it) }
        ).addDisposable()
    }

    /**
     * Runs when a stored account is emitted, not on an error. It marks the account as existing, so
     * a later submit skips posting, and displays its IBAN.
     */
    private fun onAddError(it: BankAccount) {
        isFirstLaunch = false
        showServerError(it.iban)
    }

    /**
     * The throwable is not inspected, and every load failure leads to the same editable form.
     */
    private fun onAccountsLoadError(throwable: Throwable) {
        showRetryState()
    }

    /**
     * The example value goes to onIbanChanged as is, so it is neither uppercased nor stripped of
     * spaces.
     */
    private fun prefillDebugIban() {
        if (isNonProduction) onIbanChanged(getEasyPeasyIbanUseCase.getExampleIban())
    }

    /**
     * Null means no end icon is drawn, matching the null click action from getOptionalAction.
     */
    private fun getTitleResId() = if (isFeatureEnabled) IconResources.ocr else null
    private fun getOptionalAction() = if (isFeatureEnabled) {
        BankAccountAction.IbanOcrIconClicked
    } else null

    /**
     * Each emission replaces the whole list rather than merging into it.
     */
    private fun observeBankAccounts() {
        bankAccountManager.getBankAccountCountries().subscribe { bankAccounts = it }.addDisposable()
    }


    /**
     * Reads the mask once at creation; later changes to it are not picked up.
     */
    private fun observeIbanMask() {
        val ibanMask = getIbanMaskUseCase.getIbanMask()
        updateState { applyIbanMask(it, ibanMask) }
    }

    /**
     * The placeholder shows the default country code, while progressivePlaceholder carries the
     * mask's placeholder. The three section flags are read straight from the regulation config.
     */
    private fun applyIbanMask(
        it: DocumentsBankAccountViewState,
        ibanMask: IbanMaskAndPlaceholder
    ) = it.copy(
        ibanViewState = it.ibanViewState.copy(
            mask = ibanMask.mask,
            placeholder = getIbanDefaultCountryCodeUseCase.getCountryCode(),
            progressivePlaceholder = ibanMask.placeholder,
        ),
        isHowToFindRibSectionVisible = documentsRegulationBehavior.allowsMinorAccount(),
        isRibNotAcceptedDocumentsSectionVisible = documentsRegulationBehavior.requiresAddressCheck(),
        isRibRequirementDataSectionVisible = documentsRegulationBehavior.requiresPhoneVerification(),
        isEasyPeasyButtonDisplayed = isNonProduction,
        actionSheetViewState = presenter.uiState
    )

    /**
     * Back to the blank form: no messages, send disabled, and the OCR icon with its action
     * restored when the feature is on.
     */
    private fun clearIban(it: DocumentsBankAccountViewState) =
        it.copy(
            ibanViewState = it.ibanViewState.copy(
                endDecoration = getTitleResId(),
                state = InputFieldState.DEFAULT,
                text = "",
                validationMessages = persistentListOf()
            ),
            onBankAccountEndDecorationClickAction = getOptionalAction(),
            isSendIbanButtonEnabled = false
        )

    /**
     * The cross icon clears the field, and send stays disabled because a short value is never
     * validated.
     */
    private fun showPartialInput(
        iban: String,
        it: DocumentsBankAccountViewState
    ) = it.copy(
        ibanViewState = it.ibanViewState.copy(
            endDecoration = IconResources.cross,
            state = InputFieldState.DEFAULT,
            text = iban,
            validationMessages = persistentListOf()
        ),
        onBankAccountEndDecorationClickAction = BankAccountAction.CleanIbanValueIconClicked,
        isSendIbanButtonEnabled = false
    )

    /**
     * Example with an expected length of 27: 28 characters are dropped, 0 clears, 1 to 26 show as
     * partial, and exactly 27 starts validation.
     */
    private fun onIbanChanged(iban: String) {
        val ibanLength = getIbanLengthUseCase.getIbanLength(bankAccounts, iban)

        // Nothing is updated, so the state keeps the previous text and any running validation
        // continues.
        if (iban.length > ibanLength) {
            // Input longer than the expected IBAN length is ignored
        } else if (iban.isEmpty()) {
            // Cancelled so that a validation started for an earlier full value cannot refill the
            // cleared field.
            validationJob?.cancel()
            updateState { clearIban(it) }
        } else if (iban.length < ibanLength) {
            // Cancelled for the same reason: the shorter text must not be replaced by the result
            // for the longer one.
            validationJob?.cancel()
            updateState { showPartialInput(iban, it) }
        } else {
            // Recorded before validation finishes, so an IBAN that fails validation is still
            // stored, but send stays disabled for it.
            lastIban = iban
            validationJob?.cancel()
            validationJob = viewModelScope.launch {
                // Only isOk of the fetch result is used; the returned account data is discarded.
                val isIbanValid = validateIbanUseCase.fetchBankAccount(iban).isOk
                updateState {
                    it.copy(
                        ibanViewState = it.ibanViewState.copy(
                            endDecoration = IconResources.cross,
                            state = if (isIbanValid) InputFieldState.DEFAULT else InputFieldState.ERROR,
                            text = iban,
                            validationMessages = if (isIbanValid) {
                                // A valid IBAN clears messages and enables send, which is the only
                                // way typed input enables submit.
                                persistentListOf()
                            } else {
                                // An invalid IBAN shows one error message and puts the field in
                                // the ERROR state.
                                persistentListOf(
                                    ValidationMessage(
                                        text = getText(DocumentsStringIds.invalidIban),
                                        style = StepIndicatorState.ERROR
                                    )
                                )
                            }
                        ),
                        onBankAccountEndDecorationClickAction = BankAccountAction.CleanIbanValueIconClicked,
                        isSendIbanButtonEnabled = isIbanValid,
                    )
                }
            }
        }
    }

    /**
     * Used after a failed submit. It unlocks the form and re-enables send, while the text and
     * messages stay as they were, so the same lastIban can be retried.
     */
    private fun showValidationError() = updateState { applyValidationError(it) }

    private fun applyValidationError(it: DocumentsBankAccountViewState) = it.copy(
        ibanViewState = it.ibanViewState.copy(
            endDecoration = IconResources.cross,
            state = InputFieldState.DEFAULT,
        ),
        onBankAccountEndDecorationClickAction = BankAccountAction.CleanIbanValueIconClicked,
        isSendIbanButtonEnabled = true,
        isSendIbanButtonLoading = false,
        isEasyPeasyButtonEnabled = true,
    )

    /**
     * Three outcomes: post lastIban on the first entry, open upload when a tax id is required, or
     * otherwise emit DeleteBankAccountAction.
     */
    private fun submit() {
        if (isFirstLaunch) {
            // The form is locked before the request, so a second tap cannot send while one is
            // pending.
            updateState { applyDisabledState(it) }
            lastIban?.let { iban ->
                addBankAccountUseCase.getBankAccount(iban).subscribe(
                    { onSubmitSuccess() },
                    { onSubmitFailure(it) }
                ).addDisposable()
            }
        } else if (documentsRegulationBehavior.requiresTaxId()) {
            // An account already exists here, so the IBAN is not posted again.
            navigateToUpload()
        } else {
            emitEffect(DeleteBankAccountAction.INSTANCE)
        }
    }

    /**
     * The spinner replaces the end icon and its click action is removed; the button's enabled flag
     * is kept and only its loading flag is set.
     */
    private fun applyDisabledState(it: DocumentsBankAccountViewState) = it.copy(
        ibanViewState = it.ibanViewState.copy(
            endDecoration = IconResources.spinner,
            state = InputFieldState.DISABLED
        ),
        onBankAccountEndDecorationClickAction = null,
        isSendIbanButtonLoading = true,
        isEasyPeasyButtonEnabled = false
    )

    /**
     * isFirstLaunch is cleared before branching, so any further submit goes to upload or to the
     * effect.
     */
    private fun onSubmitSuccess() {
        analyticsManager.trackIbanSuccess()
        isFirstLaunch = false
        // Resetting clears the loading flag and warning, but the IBAN text and the send button's
        // enabled flag are left as they are.
        resetState()
        if (documentsRegulationBehavior.requiresTaxId()) {
            navigateToUpload()
        } else {
            showBottomSheet()
        }
    }

    private fun onSubmitFailure(t: Throwable) {
        // The throwable itself is not examined; every failure is tracked and handled the same way.
        analyticsManager.trackIbanError()
        showValidationError()
    }

    /**
     * Tags the upload as a BANK document and then displays the action sheet through setLoading.
     */
    private fun navigateToUpload() {
        presenter.setDocumentUploadType(
            DocumentUploadType(
                id = DocumentType.BANK,
                name = getText(DocumentsStringIds.liabilityExplicitationIban)
            )
        )
        // Because of the override below, true here opens the action sheet rather than a spinner.
        setLoading(true)
    }

    /**
     * Shown only after a successful post when no tax id is required; send is disabled so it cannot
     * be submitted again.
     */
    private fun showBottomSheet() {
        updateState { applyBottomSheet(it) }
    }

    /**
     * Both the OK button and hiding the sheet emit ClickSuccessButton, so dismissing it leads to
     * the same DeleteBankAccountAction effect as confirming.
     */
    private fun applyBottomSheet(it: DocumentsBankAccountViewState) = it.copy(
        isSendIbanButtonEnabled = false,
        bottomSheetViewState = DocumentsBottomSheetViewState(
            isDisplayed = true,
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
            title = getText(DocumentsStringIds.confirmSuccessTitle),
            subtitleDisplayed = true,
            subtitle = getText(DocumentsStringIds.confirmSuccessDescription),
            positiveButtonViewState = ButtonViewState(
                annotatedText = AnnotatedString(getText(DocumentsStringIds.buttonOk))
            ),
            onPositiveButtonAction = DocumentsBottomSheetEvent.ClickSuccessButton,
            onBottomSheetHiddenAction = DocumentsBottomSheetEvent.ClickSuccessButton,
        )
    )

    /**
     * Despite its name, this toggles the how-to-find card, not a loading indicator.
     */
    private fun setLoadingState(isLoading: Boolean) {
        updateState { applyLoadingState(isLoading, it) }
    }

    /**
     * For example, isLoading = true expands the card and shows chevronUp, while false collapses it
     * with chevronDown.
     */
    private fun applyLoadingState(
        isLoading: Boolean,
        it: DocumentsBankAccountViewState
    ) = it.copy(
        isHowToFindRibCardExpanded = isLoading,
        howToFindRibCardIcon = if (isLoading) IconResources.chevronUp else IconResources.chevronDown
    )

    /**
     * Reached when the stored-account request fails and the user must enter an IBAN.
     */
    private fun showRetryState() {
        updateState { applyRetryState(it) }
    }

    /**
     * The warning needs both requiresSignature() and isFirstLaunch; on this path isFirstLaunch is
     * still true, because no account was emitted.
     */
    private fun applyRetryState(it: DocumentsBankAccountViewState) = it.copy(
        isLoading = false,
        isContentDisplayed = true,
        ibanViewState = it.ibanViewState.copy(
            endDecoration = getTitleResId()
        ),
        hasToSetIban = isFirstLaunch,
        onBankAccountEndDecorationClickAction = getOptionalAction(),
        isIbanWarningMessageVisible = documentsRegulationBehavior.requiresSignature() && isFirstLaunch,
        isEasyPeasyButtonEnabled = true
    )

    /**
     * Applied after a successful post, leaving the action sheet and bottom sheet to the next step.
     */
    private fun resetState() {
        updateState { applyResetState(it) }
    }

    /**
     * Removing the click action keeps the cross or OCR icon from acting on a submitted value.
     */
    private fun applyResetState(it: DocumentsBankAccountViewState) = it.copy(
        hasToSetIban = false,
        onBankAccountEndDecorationClickAction = null,
        isIbanWarningMessageVisible = false,
        isSendIbanButtonLoading = false
    )

    /**
     * Shows a stored account's IBAN in a locked field.
     */
    private fun showServerError(iban: String) {
        updateState { applyServerError(iban, it) }
    }

    /**
     * Send is enabled only when a tax id is required, and a later submit then goes straight to
     * upload, because isFirstLaunch is already false.
     */
    private fun applyServerError(
        iban: String,
        it: DocumentsBankAccountViewState
    ) = it.copy(
        isLoading = false,
        isContentDisplayed = true,
        ibanViewState = it.ibanViewState.copy(
            endDecoration = IconResources.spinner,
            state = InputFieldState.DISABLED,
            text = iban
        ),
        hasToSetIban = false,
        onBankAccountEndDecorationClickAction = null,
        isIbanWarningMessageVisible = false,
        isSendIbanButtonEnabled = documentsRegulationBehavior.requiresTaxId()
    )

    /**
     * Cleared by applyRetryState or applyServerError, whichever handles the account request's
     * result.
     */
    private fun applyInitialLoading(it: DocumentsBankAccountViewState) = it.copy(
        isLoading = true
    )

    /**
     * Entry point for screen events; each branch maps one action to a private handler or to a
     * one-off effect.
     */
    fun handleAction(action: BankAccountAction) {
        when (action) {
            is BankAccountAction.BackCtaClicked -> {
                // The back action only emits an effect and does not touch the state.
                emitEffect(SaveBankAccountAction.INSTANCE)
            }

            is BankAccountAction.IbanValueChanged -> {
                // Uppercasing applies only to typed input. setIbanValue only drops the scanned
                // IBAN's spaces, and the example prefill passes its value unchanged.
                onIbanChanged(action.iban.uppercase())
            }

            is BankAccountAction.EasyPeasyButtonClicked -> {
                // Does nothing in PROD.
                prefillDebugIban()
            }

            is BankAccountAction.IbanOcrIconClicked -> {
                // The OCR icon emits an effect instead of changing the state here.
                emitEffect(EditBankAccountAction.INSTANCE)
            }

            is BankAccountAction.CleanIbanValueIconClicked -> {
                // An empty value takes the clear branch, so the form resets and any validation
                // still running is cancelled.
                onIbanChanged("")
            }

            is BankAccountAction.HowToFindRibCardClicked -> {
                // Driven by the card's own expanded flag from the event.
                setLoadingState(action.isExpanded)
            }

            is BankAccountAction.SendBankAccountButtonClicked -> {
                // Submit behavior depends on isFirstLaunch at the moment of the tap.
                submit()
            }
        }
    }

    /**
     * Only the success sheet is built in this class, and both of its actions map to
     * ClickSuccessButton.
     */
    fun handleDialogAction(action: DocumentsBottomSheetEvent) {
        when (action) {
            is DocumentsBottomSheetEvent.ClickSuccessButton -> {
                // Same effect that submit() emits for an existing account when no tax id is
                // required.
                emitEffect(DeleteBankAccountAction.INSTANCE)
            }

            is DocumentsBottomSheetEvent.ClickErrorPrimaryButton,
            is DocumentsBottomSheetEvent.ClickErrorSecondaryButton -> {
                // Both error buttons share this branch.
                ensureNotNull()
            }
        }
    }

    /**
     * Here loading means showing the action sheet, which navigateToUpload relies on.
     */
    override fun setLoading(loading: Boolean) {
        updateState { withLoading(loading, it) }
    }

    /**
     * Only the sheet's isDisplayed flag changes; the rest of the sheet's state comes from
     * presenter.uiState, applied at creation.
     */
    private fun withLoading(
        loading: Boolean,
        it: DocumentsBankAccountViewState
    ) = it.copy(
        actionSheetViewState = it.actionSheetViewState.copy(isDisplayed = loading)
    )


    /**
     * Removes only plain spaces, so "FR76 3000" becomes "FR763000" before the same length rules
     * apply.
     */
    fun setIbanValue(iban: String) {
        onIbanChanged(iban.replace(" ", ""))
    }

    /**
     * Creates the view model for a given SavedStateHandle, which is passed on to the parent and
     * kept by this class.
     */
    interface Factory {
        fun createViewModel(savedStateHandle: SavedStateHandle): DocumentsBankAccountViewModel
    }

}
