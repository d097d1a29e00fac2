/*
 * Drives the documents home screen: on each resume it loads the user's documents and the
 * activation code status, and folds them into a DocumentsHomeViewState through updateState. The
 * screen's DocumentsHomeAction values arrive through onAction. The last loaded document list is
 * cached, so expanding or collapsing the status list redraws it without a new request. Navigation
 * goes out as view effects, while plain document types are uploaded through the presenter and the
 * action sheet that setLoading toggles. Submitting the activation code shows a result bottom sheet
 * and, on success, reloads the documents.
 */
package com.jaldavex.documents.ui.home

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import app.documents.DocumentUploadAnalytics
import app.documents2.ActivateResult
import app.documents2.ActivationCodeStatus
import app.documents2.DocumentStatus as UploadStatus
import app.format.DateFormatter
import app.regulation.config.RegulationConfig
import app.regulation.provider.BetRegulationChecker
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.Document
import com.jaldavex.documents.domain.model.DocumentUploadType
import com.jaldavex.documents.domain.usecase.GetDocumentsUseCase
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.SubmitPersonalInformation
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.list.VerticalListItemViewState
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import documents.upload.DocumentsUploadViewModel
import documents.upload.DocumentsViewEffect
import io.reactivex.android.schedulers.AndroidSchedulers
import reg.jaldavex.sport.R
import strings.DocumentsStringIds

/** Opens the proof of address confirmation page with the user's address. */
data class OpenAddressConfirmation(val personalInformation: PersonalInformation?) : DocumentsViewEffect

/** Opens the personal information page, where the address is changed. */
data class OpenPersonalInformation(val personalInformation: PersonalInformation?) : DocumentsViewEffect

/** Opens the address verification page, which asks for the activation code by mail. */
data object OpenAddressVerification : DocumentsViewEffect

/**
 * The documents home: the documents sent and their status, the documents the regulation still
 * asks for, the bank document, the other documents, and the postal activation code of the
 * proof of address.
 */
class DocumentsHomeViewModel(
    appContext: Context,
    cameraManager: PictureCaptureManager,
    savedStateHandle: SavedStateHandle,
    analyticsManager: DocumentUploadAnalytics,
    private val documentManager: DocumentManager,
    private val canUpdateAddressUseCase: SubmitPersonalInformation,
    private val fetchPersonalInformationUseCase: RefreshPersonalInformation,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val isProofOfAddressByActivationCodeAvailableUseCase: BetRegulationChecker,
    private val documentsRegulationBehavior: RegulationConfig,
    private val converter: DocumentStatusTextMapper,
    private val dateFormatter: DateFormatter,
) : DocumentsUploadViewModel<DocumentsHomeViewState>(
    appContext,
    DocumentsHomeViewState(),
    savedStateHandle,
    analyticsManager,
    cameraManager,
) {
    /**
     * Read once from the arguments built by createArguments; a missing value counts as false,
     * which lets the no proof of address banner show.
     */
    private val dismissBanner: Boolean = savedStateHandle[ARG_DISMISS_BANNER] ?: false
    /**
     * The last list given to showDocuments, kept so ShowMore can render it again with the new
     * expanded flag.
     */
    private var documents: List<Document> = emptyList()

    /**
     * Starts the action sheet from the presenter's current uiState, so setLoading later only flips
     * isDisplayed on it.
     */
    init {
        updateState { it.copy(actionSheetViewState = presenter.uiState) }
    }

    /**
     * Both loads run again on every resume, and their subscriptions are registered with
     * addPauseDisposable.
     */
    override fun onResumeHook() {
        super.onResumeHook()
        loadDocuments()
        loadActivationCodeStatus()
    }

    /** The code field shows once a code has been asked for by mail. */
    private fun loadActivationCodeStatus() {
        // Each emitted status rewrites the field's visibility and resets its button text to the
        // validate string; any status other than REQUESTED hides the field, and an error leaves
        // the state unchanged.
        documentManager.observeRequiredDocuments()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                updateState {
                    it.copy(
                        activationCodeViewState = it.activationCodeViewState.copy(
                            display = status == ActivationCodeStatus.REQUESTED,
                            buttonViewState = it.activationCodeViewState.buttonViewState.copyWithText(text = getText(R.string.validate)),
                        )
                    )
                }
            }, { })
            .addPauseDisposable()
    }

    /**
     * A successful load renders through showDocuments; a failure hides the loader and shows the
     * error modal.
     */
    private fun loadDocuments() {
        getDocumentsUseCase()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showDocuments(it) }, { showLoadingError() })
            .addPauseDisposable()
    }

    /**
     * Entry point for every screen action; each branch either updates the state in place or emits
     * a one-off effect for navigation.
     */
    fun onAction(action: DocumentsHomeAction) {
        when (action) {
            DocumentsHomeAction.NoneAction -> Unit
            DocumentsHomeAction.CloseClick -> emitEffect(OpenUploadAction.INSTANCE)
            DocumentsHomeAction.Dismiss -> updateState {
                it.copy(
                    displayModal = false,
                    activationBottomSheetViewState = it.activationBottomSheetViewState.copy(displayBottomSheet = false),
                )
            }
            is DocumentsHomeAction.ShowMore -> {
                // The flag is stored first because showDocuments reads isExpanded from
                // currentState; the cached list is then sorted and cut again without a new
                // request.
                updateState { it.copy(expandButtonViewState = it.expandButtonViewState.copy(isExpanded = action.expand)) }
                showDocuments(documents)
            }
            is DocumentsHomeAction.CodeChanged -> updateState {
                // The submit button is enabled only for a non-blank code, so a code of spaces
                // alone keeps it disabled.
                it.copy(
                    activationCodeViewState = it.activationCodeViewState.copy(
                        text = action.code,
                        buttonViewState = it.activationCodeViewState.buttonViewState.copy(enabled = action.code.isNotBlank()),
                    )
                )
            }
            // Submit sends the text last stored by CodeChanged; the action itself carries no
            // value.
            DocumentsHomeAction.Submit -> submitActivationCode(currentState.activationCodeViewState.text)
            DocumentsHomeAction.ReceiveCodeByMail -> emitEffect(OpenAddressVerification)
            is DocumentsHomeAction.OpenDocument -> openDocument(action.documentType)
        }
    }

    /**
     * Branch order matters: BANK and ADDRESS are matched before the identity check, and only a
     * type that matches none of the earlier branches is uploaded from this screen.
     */
    private fun openDocument(documentType: DocumentType) {
        when {
            documentType == DocumentType.BANK -> emitEffect(OpenBankAccountAction.INSTANCE)
            documentType == DocumentType.ADDRESS -> emitEffect(OpenHelpAction.INSTANCE)
            // Two-sided documents, passports and driving licences all open the identity flow.
            documentType.hasTwoSides || documentType == DocumentType.PASSPORT ||
                documentType == DocumentType.DRIVING_LICENCE -> emitEffect(OpenIdentityAction.INSTANCE)
            else -> {
                // Hands the type and its display name to the presenter, then shows the upload
                // action sheet through setLoading(true).
                presenter.setDocumentUploadType(DocumentUploadType(documentType, getText(documentNameRes(documentType))))
                setLoading(true)
            }
        }
    }

    private fun submitActivationCode(code: String) {
        // Registered with addDestroyDisposable, unlike the loads, which use the pause disposables.
        // Any result other than VALIDATED, such as INVALID_CODE, gives the negative sheet with the
        // error texts.
        documentManager.validateActivationCode(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val validated = result == ActivateResult.VALIDATED
                // The sheet's OK button sends Dismiss, which closes it together with any modal.
                updateState {
                    it.copy(
                        activationBottomSheetViewState = it.activationBottomSheetViewState.copy(
                            displayBottomSheet = true,
                            iconStatus = if (validated) {
                                com.jaldavex.tactics.bottomsheet.BottomSheetState.POSITIVE
                            } else {
                                com.jaldavex.tactics.bottomsheet.BottomSheetState.NEGATIVE
                            },
                            title = getText(if (validated) DocumentsStringIds.confirmSuccessTitle else DocumentsStringIds.errorTitle),
                            contentText = getText(if (validated) DocumentsStringIds.confirmSuccessDescription else DocumentsStringIds.errorMessage),
                            buttonViewState = ButtonViewState(getText(DocumentsStringIds.buttonOk)),
                            buttonAction = DocumentsHomeAction.Dismiss,
                        )
                    )
                }
                // Only a validated code triggers a reload of the documents.
                if (validated) loadDocuments()
            }, { showLoadingError() })
            .addDestroyDisposable()
    }

    /**
     * Renders a document list into the state; it is the only writer of the cached documents field.
     */
    private fun showDocuments(documents: List<Document>) {
        this.documents = documents
        val expanded = currentState.expandButtonViewState.isExpanded
        // Newest first, keyed on the last update date or, when that is absent, the upload date.
        val sorted = documents.sortedByDescending { it.lastUpdateDate ?: it.uploadDate }
        // While collapsed, at most COLLAPSED_DOCUMENTS rows show: with five documents, three rows
        // appear and the expand icon shows because 5 > 3; with three, all rows show and the icon
        // hides.
        val shown = if (expanded) sorted else sorted.take(COLLAPSED_DOCUMENTS)
        // Declined documents do not count as sent, so a declined required type is listed as
        // missing again and a declined bank document brings the bank row back.
        val sentTypes = documents.filter { it.status != UploadStatus.DECLINED }.map { it.type }.toSet()
        // Required types not yet sent, in the regulation's order; BANK is removed from this list
        // below and gets its own row instead.
        val missing = documentsRegulationBehavior.requiredDocuments.filter { it !in sentTypes }
        // The regulation's list holds identity documents only: the proof of address is missing while none was sent.
        val hasMissingAddress = DocumentType.ADDRESS !in sentTypes
        val codeAvailable = isProofOfAddressByActivationCodeAvailableUseCase.isEnabled()
        // Every row but the last gets a separator, and displayDocumentsStatus looks at all
        // documents, not only the rows shown.
        updateState { state ->
            state.copy(
                displayLoader = false,
                displayData = true,
                displayDocumentsStatus = documents.isNotEmpty(),
                documentsStatus = shown.mapIndexed { index, document ->
                    toStatusViewState(document, showSeparator = index < shown.size - 1)
                },
                expandButtonViewState = state.expandButtonViewState.copy(isExpandIconVisible = sorted.size > COLLAPSED_DOCUMENTS),
                displayMandatoryDocuments = missing.any { it != DocumentType.BANK },
                mandatoryDocuments = missing.filter { it != DocumentType.BANK }.map { toItemViewState(it) },
                displayBankDocument = DocumentType.BANK !in sentTypes,
                bankDocumentViewState = toItemViewState(DocumentType.BANK),
                noProofOfAddressSectionViewState = NoProofOfAddressSectionViewState(
                    display = hasMissingAddress && codeAvailable && !dismissBanner,
                    buttonAction = DocumentsHomeAction.ReceiveCodeByMail,
                ),
                displayOtherDocument = true,
                otherDocumentViewState = toItemViewState(DocumentType.OTHER),
            )
        }
    }

    /**
     * Builds one status row; the row's id and automation tag are the type's enum name.
     */
    private fun toStatusViewState(document: Document, showSeparator: Boolean): DocumentStatusViewState {
        // Approved and rejected rows show the last update date, falling back to the upload date; a
        // null from the formatter becomes an empty string.
        val date = dateFormatter.formatDate(document.lastUpdateDate ?: document.uploadDate).orEmpty()
        val id = document.type.name
        // Pending rows carry no date; rejected rows also carry the refusal reason mapped by the
        // converter.
        val status = when (document.status) {
            UploadStatus.PENDING -> DocumentStatus.Pending(id, getText(DocumentsStringIds.documentPending))
            UploadStatus.VALIDATED -> DocumentStatus.Approved(id, getText(DocumentsStringIds.documentValidated), date)
            UploadStatus.DECLINED -> DocumentStatus.Rejected(
                id,
                getText(DocumentsStringIds.documentRefused),
                date,
                converter.map(document.refusalReason),
            )
        }
        // The sent date always uses the upload date, even when a later update date exists.
        return DocumentStatusViewState(
            documentName = getText(documentNameRes(document.type)),
            sentDate = dateFormatter.formatDate(document.uploadDate).orEmpty(),
            status = status,
            showSeparator = showSeparator,
            automationTag = id,
        )
    }

    /**
     * A list row offering to add a document of the type; tapping it sends OpenDocument back
     * through onAction.
     */
    private fun toItemViewState(documentType: DocumentType) = DocumentItemViewState(
        verticalListItemViewState = VerticalListItemViewState.Content.Action(
            title = getText(documentNameRes(documentType)),
            actionText = getText(DocumentsStringIds.garveLixAddDocument),
            subtitle = "",
        ),
        verticalListItemAction = DocumentsHomeAction.OpenDocument(documentType),
    )

    /**
     * With no else branch this when must cover every DocumentType, so adding a type needs a name
     * here.
     */
    private fun documentNameRes(documentType: DocumentType): Int = when (documentType) {
        DocumentType.CITIZEN_CARD -> DocumentsStringIds.citizenCard
        DocumentType.IDENTITY_CARD -> DocumentsStringIds.identityCard
        DocumentType.PASSPORT -> DocumentsStringIds.passport
        DocumentType.DRIVING_LICENCE -> DocumentsStringIds.drivingLicence
        DocumentType.RESIDENT_CARD -> DocumentsStringIds.residentCard
        DocumentType.ONECI_ATTESTATION -> DocumentsStringIds.oneciAttestation
        DocumentType.ADDRESS -> DocumentsStringIds.ADDRESS
        DocumentType.BANK -> DocumentsStringIds.BANK
        DocumentType.OTHER -> DocumentsStringIds.UNKNOWN_DOCUMENT
    }

    /**
     * Shows the error modal over the current content; Dismiss closes it.
     */
    private fun showLoadingError() = updateState {
        it.copy(
            displayLoader = false,
            displayModal = true,
            modalViewState = ModalContent.BasicModal(
                title = getText(DocumentsStringIds.errorTitle),
                contentText = AnnotatedString(getText(DocumentsStringIds.errorMessage)),
                upButton = ModalButton.PrimaryModalButton(getText(DocumentsStringIds.buttonOk)),
            ),
        )
    }

    /** The upload's action sheet shows while a document type is being sent. */
    override fun setLoading(isLoading: Boolean) = updateState {
        it.copy(actionSheetViewState = it.actionSheetViewState.copy(isDisplayed = isLoading))
    }

    /**
     * Builds the view model with a SavedStateHandle given for each instance.
     */
    interface DocumentsHomeViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): DocumentsHomeViewModel
    }

    companion object {
        private const val ARG_DISMISS_BANNER = "dismissBanner"
        /**
         * Rows shown while the status list is collapsed.
         */
        private const val COLLAPSED_DOCUMENTS = 3

        /** The intent extras of the home screen, read back through its SavedStateHandle. */
        fun createArguments(dismissBanner: Boolean): Map<String, Any?> = mapOf(ARG_DISMISS_BANNER to dismissBanner)
    }
}
