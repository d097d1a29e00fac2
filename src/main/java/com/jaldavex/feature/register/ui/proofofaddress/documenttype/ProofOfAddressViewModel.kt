/*
 * Drives the proof-of-address registration step: the user picks a document, chooses file or camera
 * from an action sheet, and a DocumentsTakePicturePresenter does the capture, preview and
 * validation work. The presenter calls back through the listener interfaces, but preview and
 * take-picture results are only stored there and are handled on the next resume. A completed
 * preview turns the validated one- or two-sided model into upload files, passes them to the
 * activity view model and navigates to the next step. Screen opens and source picks are sent to
 * analytics along the way.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import analytics.registration.RegistrationAnalytics
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.DocumentUploadModel
import com.jaldavex.documents.domain.model.DocumentUploadOneSide
import com.jaldavex.documents.domain.model.DocumentUploadTwoSides
import com.jaldavex.documents.domain.model.DocumentUploadType
import com.jaldavex.documents.domain.model.PreviewPictureResult
import com.jaldavex.documents.manager.PictureCaptureManager
import documents.upload.ActionSheetAction
import documents.upload.DocumentsTakePictureContract
import documents.upload.DocumentsTakePicturePresenter
import documents.upload.DocumentsViewEffect
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import app.lifecycle.NavigationAction
import app.register.NavigationEvent
import navigation.RegisterProofOfAddressDocumentTypeViewState
import registerflow.ProofOfAddressDocumentTypeDirections.actionRegisterProofOfAddressToRegisterNextFragment
import app.provider.DocumentTypeMapper
import app.account.DocumentSide
import app.account.DocumentUploadFile
import app.account.VerificationScope
import strings.DocumentsStringIds
import app.documents2.TakePictureResult
import app.documents2.UploadDocumentTypeWithCamera
import app.documents.capture.DocumentCaptureListener
import java.io.File

class ProofOfAddressViewModel(
    appContext: Context,
    private val registerDocumentTypeMapper: DocumentTypeMapper,
    savedStateHandle: SavedStateHandle,
    cameraManager: PictureCaptureManager,
    private val registerAnalyticsManager: RegistrationAnalytics
) : BaseRegisterFragment<RegisterProofOfAddressDocumentTypeViewState, Any>(
        appContext,
        RegisterProofOfAddressDocumentTypeViewState(),
        savedStateHandle,
    ),
    DocumentCaptureListener,
    DocumentsTakePictureContract.DocumentsTakePictureListener {
    /**
     * Set by onTakePictureResult and consumed in onResumeHook, which resets it to null so a stored
     * result is handled only once.
     */
    private var takePictureResult: TakePictureResult? = null
    /**
     * Same one-shot hand-off as takePictureResult, but for the preview outcome; on resume it is
     * read after the take-picture result.
     */
    private var previewPictureResult: PreviewPictureResult? = null

    override val stepIndex = RegisterConstants.PROOF_OF_ADDRESS

    /**
     * Built on first access, which happens in the init block; this view model is the listener, so
     * presenter events come back through the overridden callbacks below.
     */
    private val documentUploader: DocumentsTakePicturePresenter by lazy {
        DocumentsTakePicturePresenter(
            appContext = appContext,
            cameraManager = cameraManager,
            savedStateHandle = savedStateHandle,
            listener = this,
            trackingScreenNameBack = "Registration/Camera/Back/Validation",
            trackingScreenNameFront = "Registration/Camera/Front/Validation",
        )
    }

    /**
     * Built once and reused for every navigation that follows an upload result.
     */
    private val navigationAction =
        NavigationAction.NavigateTo(actionRegisterProofOfAddressToRegisterNextFragment())

    init {
        // Seeds the action sheet state from the document uploader.
        updateState { it.copy(actionSheetViewState = documentUploader.uiState) }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/Select/Address")
        // The take-picture result is handled before the preview result. Each handler does nothing
        // when its field is null.
        handleTakePictureResult()
        handlePreviewResult()
        // Skipped when the uploader has no pending file.
        documentUploader.processPendingFile()?.addPauseDisposable()
    }

    override fun navigateToStep() {
    }

    /**
     * Only NextButtonClicked is handled. It fixes the upload type to ADDRESS with the localized
     * title, then shows the action sheet, so the type is set before any source can be chosen.
     */
    fun onDocumentTypeSelected(action: DocumentTypeEvent) {
        when (action) {
            is DocumentTypeEvent.NextButtonClicked -> {
                documentUploader.setDocumentUploadType(
                    DocumentUploadType(
                        DocumentType.ADDRESS,
                        getText(DocumentsStringIds.proofOfAddressTitle),
                    ),
                )
                setUploadEnabled(true)
            }
        }
    }

    fun onAddressSourceSelected(action: ActionSheetAction) {
        trackSelection(action)
        // Hides the sheet before the presenter acts on the choice. A NoOpAction is still
        // forwarded, though it is not tracked.
        setUploadEnabled(false)
        documentUploader.handleAction(action)
    }

    fun onPictureFileSelected(filePath: String) {
        documentUploader.showPreview(filePath)
    }

    fun onCameraCancelled() = documentUploader.launchUploadAction()

    fun onIntentReceived(intent: Intent?) = documentUploader.handleCameraResult(intent)

    override fun retry() {
        documentUploader.showInstructions()
    }

    fun retake() {
        documentUploader.clearValidationModel()
    }

    override fun onPreviewResult(previewPictureResult: PreviewPictureResult) {
        this.previewPictureResult = previewPictureResult
    }

    override fun onTakePictureResult(takePictureResult: TakePictureResult) {
        this.takePictureResult = takePictureResult
    }

    fun onUploadFile(fileToUpload: String) {
        documentUploader.attachUploadFile(fileToUpload)
    }

    override fun onViewEffect(viewEffect: DocumentsViewEffect) {
        emitEffect(viewEffect)
    }

    /**
     * DocumentCaptureListener entry that reuses the same camera-result path as onIntentReceived.
     */
    override fun onIntentResult(intent: Intent?) {
        onIntentReceived(intent)
    }

    override fun onUploadDocumentTypeWithCamera(uploadDocumentTypeWithCamera: UploadDocumentTypeWithCamera) {
        // Back-side captures are tracked as the back camera screen, and every other capture as the
        // front one.
        if (uploadDocumentTypeWithCamera.isBackSide) {
            registerAnalyticsManager.trackOpenScreen("Registration/Camera/Back")
        } else {
            registerAnalyticsManager.trackOpenScreen("Registration/Camera/Front")
        }
    }

    /**
     * NoOpAction records nothing. File and camera picks are both tracked under the same screen
     * name, with different CTA labels.
     */
    private fun trackSelection(action: ActionSheetAction) {
        when (action) {
            is ActionSheetAction.NoOpAction -> Unit

            is ActionSheetAction.GetPictureAction -> {
                registerAnalyticsManager.trackDropdownListCta("file", "Registration/Select/Address")
            }

            is ActionSheetAction.TakePictureAction -> {
                registerAnalyticsManager.trackDropdownListCta("camera", "Registration/Select/Address")
            }
        }
    }

    /**
     * Toggles only isDisplayed, keeping the rest of the action sheet state that init copied from
     * the presenter.
     */
    private fun setUploadEnabled(enabled: Boolean) =
        updateState { it.copy(actionSheetViewState = it.actionSheetViewState.copy(isDisplayed = enabled)) }

    interface Factory {
        fun createViewModel(savedStateHandle: SavedStateHandle): ProofOfAddressViewModel
    }

    /**
     * Completed sends the validated model to upload. RectoValidated passes the recto file path to
     * attachUploadFile. Cancelled relaunches the upload action.
     */
    private fun handlePreviewResult() {
        previewPictureResult?.let { result ->
            when (result) {
                is PreviewPictureResult.Completed -> handleUploadResult(result.docUploadModel)
                is PreviewPictureResult.RectoValidated -> onUploadFile(result.filePath)
                is PreviewPictureResult.Cancelled -> onCameraCancelled()
            }
            previewPictureResult = null
        }
    }

    /**
     * An Empty capture clears the validation model, as retake does, and a captured file path opens
     * its preview.
     */
    private fun handleTakePictureResult() {
        takePictureResult?.let { result ->
            when (result) {
                is TakePictureResult.Empty -> retake()
                is TakePictureResult.Captured -> onPictureFileSelected(result.filePath)
            }
            takePictureResult = null
        }
    }

    /**
     * The presenter's upload type id is mapped to a register document type. If that mapping is
     * null, nothing is uploaded and the validation model is kept, yet navigation still happens.
     */
    private fun handleUploadResult(documentUploadModel: DocumentUploadModel?) {
        val documentType = registerDocumentTypeMapper.map(
            documentUploader.getDocumentUploadType().id,
        )

        if (documentType != null) {
            if (documentUploadModel != null) {
                // isOneSide picks the tracking screen. For example, a one-sided model yields one
                // RECTO file and the front validation screen, while a two-sided model yields RECTO
                // and VERSO files and the back validation screen.
                val isOneSide = documentUploadModel is DocumentUploadOneSide
                val files = when (documentUploadModel) {
                    is DocumentUploadOneSide -> listOf(
                        DocumentUploadFile(
                            File(documentUploadModel.file),
                            DocumentSide.RECTO,
                        ),
                    )

                    is DocumentUploadTwoSides -> listOf(
                        DocumentUploadFile(File(documentUploadModel.fileRecto), DocumentSide.RECTO),
                        DocumentUploadFile(File(documentUploadModel.fileVerso), DocumentSide.VERSO),
                    )
                }

                // The upload is skipped when activityViewModel is null, as well as when the model
                // is null.
                activityViewModel?.uploadRegisterDocuments(
                    documentType = VerificationScope.ADDRESS,
                    documentSubType = documentType,
                    files = files,
                    krakenUserId = null,
                    trackingScreenName = if (isOneSide) {
                        "Registration/Camera/Front/Validation"
                    } else {
                        "Registration/Camera/Back/Validation"
                    },
                )
            }

            // Cleared whenever the type mapped, even when the model was null and nothing was
            // uploaded.
            documentUploader.clearValidationModel()
        }

        // Emitted on every call, whatever the mapping or upload outcome was.
        emitEffect(NavigationEvent(navigationAction))
    }
}
