/*
 * Drives the proof-of-address registration step. On create it asks the document use case whether
 * an address document is already on file and pushes that document's subtype into
 * selectedMethodRelay. On each resume it subscribes to that relay to rebuild the tags and button
 * state. Taps arrive through handleAction and follow-up sheet events through handleDocumentEvent,
 * and each one either emits a Navigate effect or rewrites ProofOfAddressState through updateState.
 * Two method values are kept apart: the one on file, held in the relay, and the one just tapped,
 * held in selectedMethod; the texts mix both.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import android.content.Context
import app.account.DocumentSubtype as DocumentType
import app.account.UploadStatus
import app.account.UploadedDocuments
import app.account.VerificationScope
import analytics.registration.RegistrationAnalytics
import app.extensions.ensureNotNull
import app.lifecycle.NavigationAction
import com.jaldavex.documents.ui.identity.DigestEvent
import com.jaldavex.feature.register.domain.usecase.FeatureFlagsUseCase
import com.jaldavex.feature.register.domain.usecase.IdentityCheckUseCase
import com.jaldavex.feature.register.domain.usecase.RegisterRepositoryUseCase
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import register.navigation.AddressScreenEvent
import register.navigation.PoaScreenEvent
import register.navigation.RegisterNavigation

class ProofOfAddressViewModel(
    private val appContext: Context,
    private val checkDocumentsUseCase: RegisterRepositoryUseCase,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val observeProofOfAddressByActivationCodeAvailableUseCase: IdentityCheckUseCase,
    private val waitForMeldaLioFetchedUseCase: FeatureFlagsUseCase
) : BaseRegisterFragment<ProofOfAddressState, ProofOfAddressEvent>(
    appContext,
    initialState = ProofOfAddressState(
        header = DigestEvent.TagWithValue(
            TagViewState(
                appContext.getString(RegisterStrings.proofOfAddressInitialTag),
                TagSpecs(size = TagSize.LARGE)
            )
        ),
        isCompact = true
    )
) {
    /** Makes the step's view model (the fragment's factory). */
    interface Host {
        fun createViewModel(): ProofOfAddressViewModel
    }

    override val stepIndex: Int = RegisterConstants.proofOfAddressLayout
    /**
     * Method the user last tapped, set by the send and mailbox handlers; while it is still null a
     * replace event does nothing.
     */
    private var selectedMethod: DocumentType? = null

    /**
     * Shared target of the skip and next buttons.
     */
    private val nextAction: NavigationAction =
        NavigationAction.NavigateTo(RegisterNavigation.getStepOneDestination())

    // Method of the address document already on file, if any
    private val selectedMethodRelay = BehaviorRelay.create<DocumentType>()

    fun handleAction(action: PoaScreenEvent) {
        when (action) {
            is PoaScreenEvent.SkipButtonClicked -> {
                // Skip differs from Next only by this analytics event.
                registerAnalyticsManager.trackDoItLaterPoaCta()
                navigateToStep()
            }

            is PoaScreenEvent.NextButtonClicked -> navigateToStep()

            is PoaScreenEvent.SendPoaClicked -> {
                // Clears the isLoading flag that markErrorShown and computeButtonState set to
                // true.
                updateProgress(false)
                selectedMethod = DocumentType.POA
                // With a document already on file, submitProof builds the upload texts and no
                // navigation happens; with none, the user goes straight to the document-type step.
                if (selectedMethodRelay.value != null) {
                    submitProof(uploadClicked = true)
                } else {
                    navigateToDocumentType()
                }
            }

            is PoaScreenEvent.MailboxClicked -> {
                updateProgress(false)
                selectedMethod = DocumentType.MAIL_CODE
                // Same split as above, but a fresh choice opens the postal-address step.
                if (selectedMethodRelay.value != null) {
                    submitProof(uploadClicked = true)
                } else {
                    navigateToPostalAddress()
                }
            }
        }
    }

    fun handleDocumentEvent(action: AddressScreenEvent) {
        // Clears the upload flag in texts and sets isLoading before the event is read, so even
        // CloseClicked leaves this change behind.
        updateState { it.markErrorShown() }
        when (action) {
            is AddressScreenEvent.CloseClicked -> Unit
            is AddressScreenEvent.ReplaceOldAddressClicked -> {
                // Reopens the flow that matches the method just tapped, not the one on file.
                when (selectedMethod) {
                    DocumentType.POA -> navigateToDocumentType()
                    DocumentType.MAIL_CODE -> navigateToPostalAddress()
                    else -> Unit
                }
            }
        }
    }

    override fun onCreateHook() {
        super.onCreateHook()
        // doOnEvent fires after success or error, so the button state is refreshed even when the
        // check fails; on success it runs after onDocumentResult, so the relay already holds the
        // method on file.
        checkDocumentsUseCase.execute(VerificationScope.ADDRESS)
            .doOnSuccess { onDocumentResult(it) }
            .doOnEvent { _, _ -> refreshButtonState() }
            .subscribe()
            .addDestroyDisposable()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/Choose/Proof")
        // The identity-check answer is requested only after the feature flags have loaded, and it
        // is stored as isValid.
        waitForMeldaLioFetchedUseCase.loadFeatureFlagsSafely()
            .andThen(observeProofOfAddressByActivationCodeAvailableUseCase.isIdentityCheckRequired())
            .subscribe { isValid -> updateState { it.applyValid(isValid) } }
            .addPauseDisposable()
        // The relay replays its last value to each new subscriber, so a value accepted in
        // onCreateHook before this subscription still arrives, and every resume re-applies it.
        // onMethodSelected sees every emission, while distinctUntilChanged lets only changed
        // methods rebuild the labels; because this subscription is disposed on pause, the first
        // value after each resume always passes.
        selectedMethodRelay
            .doOnNext { onMethodSelected(it) }
            .distinctUntilChanged()
            .doOnNext { onSelectedMethodChanged(it) }
            .subscribe()
            .addPauseDisposable()
    }

    override fun navigateToStep() {
        emitEffect(ProofOfAddressEvent.Navigate(nextAction))
    }

    private fun navigateToDocumentType() {
        val destination = NavigationAction.NavigateTo(RegisterNavigation.getStepTwoDestination())
        emitEffect(ProofOfAddressEvent.Navigate(destination))
    }

    private fun navigateToPostalAddress() {
        val destination = NavigationAction.NavigateTo(RegisterNavigation.getStepThreeDestination())
        emitEffect(ProofOfAddressEvent.Navigate(destination))
    }

    private fun refreshButtonState() {
        updateState { it.computeButtonState() }
    }

    /**
     * Next is enabled and the hint hidden exactly when the relay holds a method; an empty relay,
     * as when no Uploaded status arrived or the check failed, shows the hint instead.
     */
    private fun ProofOfAddressState.computeButtonState(): ProofOfAddressState {
        return this.copy(
            isNextEnabled = selectedMethodRelay.value != null,
            showMethodHint = selectedMethodRelay.value == null,
            isCompact = false,
            isLoading = true
        )
    }

    /**
     * Records the error-displayed event only for upload clicks, then rebuilds the texts from the
     * method on file.
     */
    private fun submitProof(uploadClicked: Boolean) {
        if (uploadClicked) {
            registerAnalyticsManager.trackErrorDisplayed("reg_doc_address_upload")
        }
        val selectedMethod = selectedMethodRelay.value
        updateState { it.buildTexts(uploadClicked, selectedMethod) }
    }

    // Texts depend on the method on file, except the info text which follows the method just chosen
    private fun ProofOfAddressState.buildTexts(
        isUpload: Boolean,
        selectedMethod: DocumentType?
    ): ProofOfAddressState {
        // MAIL_CODE selects the mail-code strings, and any other subtype or null falls back to the
        // document strings. Example: with POA on file and the mailbox just tapped, the result is
        // the document title and list with the mail-code info.
        val header =
            if (selectedMethod == DocumentType.MAIL_CODE) RegisterStrings.proofOfAddressMailCodeTitle else RegisterStrings.proofOfAddressDocumentTitle
        val list =
            if (selectedMethod == DocumentType.MAIL_CODE) RegisterStrings.proofOfAddressMailCodeList else RegisterStrings.proofOfAddressDocumentList
        val info =
            if (this@ProofOfAddressViewModel.selectedMethod == DocumentType.MAIL_CODE) RegisterStrings.proofOfAddressMailCodeInfo else RegisterStrings.proofOfAddressDocumentInfo
        val footer = RegisterStrings.proofOfAddressFooter

        // The arguments are positional, so they depend on the parameter order of the texts type's
        // copy; the first is the upload flag that markErrorShown clears.
        val newTexts = texts.copy(isUpload, header, list, info, footer)

        return this.copy(texts = newTexts)
    }

    private fun onDocumentResult(result: UploadedDocuments) {
        // Only an Uploaded status puts a value into the relay.
        when (val status = result.address) {
            is UploadStatus.Uploaded -> selectedMethodRelay.accept(status.subtype)
            is UploadStatus.NotUploaded -> ensureNotNull()
            null -> Unit
        }
    }

    /**
     * Runs for every relay emission, repeats included, so this button and layout state is applied
     * again on each resume.
     */
    private fun onMethodSelected(method: DocumentType) {
        updateState {
            it.copy(isNextEnabled = true, showMethodHint = false, isCompact = false)
        }
    }

    private fun onSelectedMethodChanged(method: DocumentType) {
        updateState { it.buildMethodLabels(method) }
    }

    /**
     * POA puts the document tag in the header and MAIL_CODE puts the mail-code tag in the footer;
     * the other slot gets TagWithoutValue, and so do both slots for any other subtype.
     */
    private fun ProofOfAddressState.buildMethodLabels(method: DocumentType): ProofOfAddressState {
        val header = if (method == DocumentType.POA) {
            DigestEvent.TagWithValue(
                TagViewState(
                    appContext.getString(RegisterStrings.proofOfAddressDocumentTag),
                    TagSpecs(size = TagSize.LARGE)
                )
            )
        } else {
            DigestEvent.TagWithoutValue
        }
        val footer = if (method == DocumentType.MAIL_CODE) {
            DigestEvent.TagWithValue(
                TagViewState(
                    appContext.getString(RegisterStrings.proofOfAddressMailCodeTag),
                    TagSpecs(size = TagSize.LARGE)
                )
            )
        } else {
            DigestEvent.TagWithoutValue
        }
        return copy(header = header, footer = footer, isNextEnabled = true, showMethodHint = false)
    }

    private fun ProofOfAddressState.applyValid(
        isValid: Boolean,
    ) = copy(isValid = isValid)

    private fun ProofOfAddressState.markErrorShown() = copy(
        isLoading = true,
        texts = this.texts.copy(false),
    )

    private fun updateProgress(isLoading: Boolean) {
        updateState { it.applyProgress(isLoading) }
    }

    private fun ProofOfAddressState.applyProgress(isLoading: Boolean): ProofOfAddressState {
        return copy(isLoading = isLoading)
    }
}
