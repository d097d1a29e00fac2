/*
 * Runs the registration step where the user picks an identity document type and then takes or
 * picks a picture of it. On creation it builds the list of document options and asks the
 * repository whether an identity document already exists; any existing subtype is pushed into
 * documentRelay. Camera and preview results from the picture presenter arrive through listener
 * callbacks and are stored in pending fields, which are applied only in onResumeHook. onResumeHook
 * also subscribes to documentRelay, so each subtype marks the upload as active and tags the
 * matching option. awaitingDocumentSelection gates document-type taps, so only the first tap after
 * each request reaches the camera presenter.
 */
package com.jaldavex.feature.register.ui.proofofid

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.documents.capture.DocumentCaptureListener
import app.documents2.TakePictureResult
import app.documents2.UploadDocumentTypeWithCamera
import app.extensions.doNothing
import app.lifecycle.NavigationAction
import app.provider.DocumentTypeMapper
import app.register.NavigationEvent
import app.register.RegisterDirections
import app.register.RegisterProofOfIdState
import analytics.registration.RegistrationAnalytics
import com.jaldavex.documents.domain.model.DocumentUploadModel
import com.jaldavex.documents.domain.model.DocumentUploadOneSide
import com.jaldavex.documents.domain.model.DocumentUploadTwoSides
import com.jaldavex.documents.domain.model.DocumentUploadType
import com.jaldavex.documents.domain.model.PreviewPictureResult
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.documents.ui.identity.DigestEvent
import com.jaldavex.documents.ui.identity.DocumentTypeTitleMapper
import com.jaldavex.documents.ui.identity.DocumentUploadTypesBuilder
import com.jaldavex.documents.ui.identity.DocumentsIdentityOptionsViewState
import app.account.UploadStatus
import app.account.DocumentSide
import app.account.DocumentSubtype
import app.account.DocumentUploadFile
import app.account.UploadedDocuments
import app.account.VerificationScope
import com.jaldavex.feature.register.domain.usecase.RegisterRepositoryUseCase
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import documents.upload.ActionSheetAction
import documents.upload.DocumentsTakePictureContract
import documents.upload.DocumentsTakePicturePresenter
import documents.upload.DocumentsViewEffect
import java.io.File

class ProofOfIdViewModel(
  appContext: Context,
  private val identityOptionsProvider: DocumentUploadTypesBuilder,
  private val registerDocumentTypeMapper: DocumentTypeMapper,
  private val documentsIdentityConverter: DocumentTypeTitleMapper,
  checkDocumentsUseCase: RegisterRepositoryUseCase,
  savedStateHandle: SavedStateHandle,
  cameraManager: PictureCaptureManager,
  private val registerAnalyticsManager: RegistrationAnalytics,
) :
  BaseRegisterFragment<RegisterProofOfIdState, Any>(
    appContext,
    RegisterProofOfIdState(isEnabled = true),
    savedStateHandle,
  ),
  DocumentCaptureListener,
  DocumentsTakePictureContract.DocumentsTakePictureListener {

  // Camera results received from the listener, applied on resume
  private var pendingCaptureResult: TakePictureResult? = null
  /**
   * Applied after pendingCaptureResult on resume; a Completed preview starts the upload and the
   * navigation.
   */
  private var pendingPreviewResult: PreviewPictureResult? = null
  /**
   * Set by onDocumentRequested, submitAction and CloseClicked, and cleared by the next
   * document-type tap; while it is false, a tap only records analytics.
   */
  private var awaitingDocumentSelection = false

  private val context = appContext

  override val stepIndex: Int = RegisterConstants.PROOF_OF_ID_LAYOUT
  /**
   * Created on first access, which happens in init when buildDocumentList reads uiState, so it
   * needs context to be assigned above.
   */
  private val cameraDelegate: DocumentsTakePicturePresenter by lazy {
    createCameraDelegate(
      listener = this,
      cameraManager = cameraManager,
      savedStateHandle = savedStateHandle,
    )
  }
  private val registerUsernameAction =
    NavigationAction.NavigateTo(
      app.register.RegisterDirections.actionRegisterProofOfIdFragmentToRegisterUsernameFragment()
    )

  /**
   * Holds the latest identity subtype, either already on the account or just captured; as a
   * BehaviorRelay it replays that value to each new subscription made in onResumeHook.
   */
  private val documentRelay = BehaviorRelay.create<DocumentSubtype>()
  /**
   * Built on first tagging, so the string is read from resources only once.
   */
  private val tagLabel by lazy { createTagLabel() }

  /**
   * Runs after the property initializers above. Success and error both end in onDocumentRequested,
   * so the screen leaves its initial enabled state either way.
   */
  init {
    updateState { buildDocumentList(it) }
    checkDocumentsUseCase
      .execute(VerificationScope.IDENTITY)
      .doOnSuccess { handleUploadResult(it) }
      .doOnError { handleUploadError(it) }
      .subscribe()
      .addDisposable()
  }

  private fun createCameraDelegate(
    listener: DocumentsTakePictureContract.DocumentsTakePictureListener,
    cameraManager: PictureCaptureManager,
    savedStateHandle: SavedStateHandle,
  ): DocumentsTakePicturePresenter {
    val backValidationTag = "Registration/Camera/Back/Validation"
    val frontValidationTag = "Registration/Camera/Front/Validation"
    return DocumentsTakePicturePresenter(
      context,
      cameraManager,
      savedStateHandle,
      listener,
      backValidationTag,
      frontValidationTag,
    )
  }

  private fun onDocumentRequested() {
    awaitingDocumentSelection = true
    updateState { markUploadReady(it) }
  }

  /**
   * Example: with no existing document the relay is empty, giving isUploadActive false and
   * isAwaitingSelection true; with one, the two values swap. isEnabled is false in both cases.
   */
  private fun markUploadReady(state: RegisterProofOfIdState): RegisterProofOfIdState {
    val showUpload = documentRelay.value != null
    val showUnknown = documentRelay.value == null

    return state.copy(isUploadActive = showUpload, isAwaitingSelection = showUnknown, isEnabled = false)
  }

  private fun createTagLabel(): TagViewState {
    val text = context.getString(RegisterStrings.SELECTED_DOCUMENT_TAG)
    return TagViewState(
      text = text,
      specs = TagSpecs(size = TagSize.LARGE),
    )
  }

  /**
   * Labels the dropdown event camera or file by action type; NoOpAction records nothing.
   */
  private fun trackSelectionSource(action: ActionSheetAction) {
    when (action) {
      is ActionSheetAction.TakePictureAction ->
        registerAnalyticsManager.trackDropdownListCta("camera", "Registration/Select/Id")
      is ActionSheetAction.GetPictureAction ->
        registerAnalyticsManager.trackDropdownListCta("file", "Registration/Select/Id")
      is ActionSheetAction.NoOpAction -> Unit
    }
  }

  private fun showSelectionPending(isVisible: Boolean) {
    updateState { applyCameraSelection(isVisible, it) }
  }

  private fun applyCameraSelection(
    isVisible: Boolean,
    state: RegisterProofOfIdState,
  ): RegisterProofOfIdState {
    val actionSheet = state.actionSheet.copy(isDisplayed = isVisible)
    return state.copy(actionSheet = actionSheet)
  }

  /**
   * Only a true value records the analytics event; both values set uploadState.isUploading through
   * applyUploadActive.
   */
  private fun handleUploadState(isSuccess: Boolean) {
    if (isSuccess) {
      registerAnalyticsManager.trackErrorDisplayed("reg_doc_id_upload")
    }
    updateState { applyUploadActive(isSuccess, it) }
  }

  /**
   * Each option's icon comes from getTitleRes for its type id; the action sheet state is copied
   * from the camera delegate, and this first read creates the delegate.
   */
  private fun buildDocumentList(state: RegisterProofOfIdState): RegisterProofOfIdState {
    val options =
      identityOptionsProvider.build().map { type ->
        DocumentsIdentityOptionsViewState(
          icon = documentsIdentityConverter.getTitleRes(type.id),
          type = type,
        )
      }
    return state.copy(documents = options, actionSheet = cameraDelegate.uiState)
  }

  /**
   * A NotUploaded status or a null identity leaves the relay empty; in every case the screen moves
   * on to awaiting a selection.
   */
  private fun handleUploadResult(response: UploadedDocuments) {
    val apiData = response.identity
    if (apiData != null) {
      when (apiData) {
        is UploadStatus.Uploaded -> {
          documentRelay.accept((response.identity as UploadStatus.Uploaded).subtype)
        }
        is UploadStatus.NotUploaded -> doNothing()
      }
    }
    onDocumentRequested()
  }

  private fun handleUploadError(error: Throwable) {
    onDocumentRequested()
  }

  /**
   * Each preview result is handled once and then cleared, so a later resume does not repeat it.
   * RectoValidated attaches the recto file, Completed sends the document, and Cancelled relaunches
   * the upload action.
   */
  private fun applyPendingPreview() {
    pendingPreviewResult?.let { preview ->
      when (preview) {
        is PreviewPictureResult.RectoValidated -> uploadFile(preview.filePath)
        is PreviewPictureResult.Completed -> handleCapturedDocument(preview.docUploadModel)
        is PreviewPictureResult.Cancelled -> clearCamera()
      }
      pendingPreviewResult = null
    }
  }

  /**
   * Captured shows a preview of the taken file, and Empty clears the validation model; the result
   * is cleared afterwards so it runs only once.
   */
  private fun applyPendingCapture() {
    pendingCaptureResult?.let { captureResult ->
      when (captureResult) {
        is TakePictureResult.Captured -> showCapturedFile(captureResult.filePath)
        is TakePictureResult.Empty -> resetCamera()
      }
      pendingCaptureResult = null
    }
  }

  /**
   * Analytics are sent for every tap whose id maps. The rest runs only while a selection is
   * awaited, and it clears the flag first, so a second tap is ignored. With an existing document
   * it shows the upload state instead of opening the action sheet.
   */
  private fun onDocumentTypeSelected(documentUploadType: DocumentUploadType) {
    val documentTypeOrNull = registerDocumentTypeMapper.map(documentUploadType.id)
    documentTypeOrNull?.let { documentType ->
      registerAnalyticsManager.trackDocumentIdCta(documentType)
    }
    if (awaitingDocumentSelection) {
      awaitingDocumentSelection = false
      cameraDelegate.setDocumentUploadType(documentUploadType)
      if (documentRelay.value != null) {
        handleUploadState(true)
      } else {
        showSelectionPending(true)
      }
    }
  }

  /**
   * Called for each relay emission, before onUploadSucceeded.
   */
  private fun onUploadStarted(docType: DocumentSubtype) {
    updateState { markUploading(it) }
  }

  private fun markUploading(state: RegisterProofOfIdState): RegisterProofOfIdState {
    return state.copy(isUploadActive = true, isAwaitingSelection = false, isEnabled = false)
  }

  private fun onUploadSucceeded(docType: DocumentSubtype) {
    updateState { updateDocumentSelection(docType, it) }
  }

  /**
   * Tags each option whose id equals the core type of selectedType and clears the tag on all the
   * others, so a new selection moves the tag. Example: if option A was tagged and B's subtype
   * arrives, A becomes TagWithoutValue and B becomes TagWithValue.
   */
  private fun updateDocumentSelection(
    selectedType: DocumentSubtype,
    currentState: RegisterProofOfIdState,
  ): RegisterProofOfIdState {
    val updatedDocuments =
      currentState.documents.map { docState ->
        val status =
          if (docState.type.id == registerDocumentTypeMapper.toCoreType(selectedType)) {
            DigestEvent.TagWithValue(tagLabel)
          } else {
            DigestEvent.TagWithoutValue
          }
        docState.copy(tag = status)
      }
    return currentState.copy(documents = updatedDocuments)
  }

  /**
   * Analytics run first, even when nothing is sent. Nothing more happens if the delegate's upload
   * type has no mapped subtype. If uploadData is null, the validation model is still cleared, the
   * subtype is published and the user moves on without an upload.
   */
  private fun handleCapturedDocument(uploadData: DocumentUploadModel?) {
    registerAnalyticsManager.trackSentDocumentCta()
    val hasSerialId = uploadData?.identityNumber != null
    if (hasSerialId) {
      registerAnalyticsManager.trackSentSerialIdCta()
    }

    val uploadType = cameraDelegate.getDocumentUploadType()
    uploadType.let { captureType ->
      val typeFromCore = registerDocumentTypeMapper.map(captureType.id)
      typeFromCore?.let { docType ->
        uploadData?.let { uploadModel ->
          val sideAdded = uploadModel is DocumentUploadOneSide
          val uploadFiles =
            when (uploadModel) {
              is DocumentUploadOneSide ->
                listOf(DocumentUploadFile(File(uploadModel.file), DocumentSide.RECTO))
              is DocumentUploadTwoSides ->
                listOf(
                  DocumentUploadFile(File(uploadModel.fileRecto), DocumentSide.RECTO),
                  DocumentUploadFile(File(uploadModel.fileVerso), DocumentSide.VERSO),
                )
            }
          val trackingTag =
            if (sideAdded) "Registration/Camera/Front/Validation"
            else "Registration/Camera/Back/Validation"
          // Skipped when there is no activityViewModel.
          activityViewModel?.uploadRegisterDocuments(
            documentType = VerificationScope.IDENTITY,
            documentSubType = docType,
            files = uploadFiles,
            krakenUserId = uploadModel.identityNumber,
            trackingScreenName = trackingTag,
          )
        }

        cameraDelegate.clearValidationModel()
        // Publishing feeds the resume subscription, which marks the upload as active and tags the
        // matching option.
        documentRelay.accept(docType)
        navigateToStep()
      }
    }
  }

  /**
   * Re-arms awaitingDocumentSelection and hides the action sheet before the delegate runs the
   * action, so the next document-type tap is processed.
   */
  fun submitAction(action: ActionSheetAction) {
    trackSelectionSource(action)
    awaitingDocumentSelection = true
    showSelectionPending(false)
    cameraDelegate.handleAction(action)
  }

  private fun showCapturedFile(filePath: String) {
    cameraDelegate.showPreview(filePath)
  }

  private fun clearCamera() {
    cameraDelegate.launchUploadAction()
  }

  private fun handleActivityResult(data: Intent?) {
    cameraDelegate.handleCameraResult(data)
  }

  private fun resetCamera() {
    cameraDelegate.clearValidationModel()
  }

  /**
   * The pending capture is applied before the pending preview. The relay subscription is tied to
   * pause, so it is rebuilt on every resume, and each time the replayed subtype applies the upload
   * flags and the tag again.
   */
  override fun onResumeHook() {
    super.onResumeHook()
    registerAnalyticsManager.trackOpenScreen("Registration/Select/Id")
    applyPendingCapture()
    applyPendingPreview()
    // Only a returned disposable is tracked; a null result is skipped.
    cameraDelegate.processPendingFile()?.addPauseDisposable()
    documentRelay
      .doOnNext { onUploadStarted(it) }
      .share()
      .doOnNext { onUploadSucceeded(it) }
      .subscribe()
      .addPauseDisposable()
  }

  private fun uploadFile(fileToUpload: String) {
    cameraDelegate.attachUploadFile(fileToUpload)
  }

  override fun navigateToStep() {
    emitEffect(NavigationEvent(registerUsernameAction))
  }

  override fun retry() {
    cameraDelegate.showInstructions()
  }

  /**
   * Only stored here; if several results arrive before a resume, the last one is applied in
   * onResumeHook.
   */
  override fun onPreviewResult(previewPictureResult: PreviewPictureResult) {
    pendingPreviewResult = previewPictureResult
  }

  /**
   * Stored like the preview result and applied first on the next resume.
   */
  override fun onTakePictureResult(takePictureResult: TakePictureResult) {
    pendingCaptureResult = takePictureResult
  }

  override fun onViewEffect(viewEffect: DocumentsViewEffect) {
    emitEffect(viewEffect)
  }

  override fun onIntentResult(data: Intent?) {
    handleActivityResult(data)
  }

  /**
   * Records which camera screen opened, back side or front side.
   */
  override fun onUploadDocumentTypeWithCamera(uploadDocumentTypeWithCamera: UploadDocumentTypeWithCamera) {
    if (uploadDocumentTypeWithCamera.isBackSide) {
      registerAnalyticsManager.trackOpenScreen("Registration/Camera/Back")
    } else {
      registerAnalyticsManager.trackOpenScreen("Registration/Camera/Front")
    }
  }

  private fun applyUploadActive(
    isActive: Boolean,
    state: RegisterProofOfIdState,
  ): RegisterProofOfIdState {
    return state.copy(uploadState = state.uploadState.copy(isUploading = isActive))
  }

  /**
   * DoItLater and Dismissed both move on to the username step; only DoItLater records analytics.
   */
  fun onViewAction(action: RegisterProofOfIdViewAction) {
    when (action) {
      is RegisterProofOfIdViewAction.DocumentTypeSelected -> {
        onDocumentTypeSelected(action.documentType)
      }
      is RegisterProofOfIdViewAction.DoItLater -> {
        registerAnalyticsManager.trackDoItLaterIdCta()
        navigateToStep()
      }
      is RegisterProofOfIdViewAction.Dismissed -> {
        navigateToStep()
      }
    }
  }

  /**
   * Always clears uploadState.isUploading first, with no analytics. Replacing reopens the action
   * sheet; closing only re-arms the selection flag.
   */
  fun onCloseAction(action: ProofOfIdEvent) {
    handleUploadState(false)
    when (action) {
      is ProofOfIdEvent.ReplaceOldIdClicked -> {
        showSelectionPending(true)
      }
      is ProofOfIdEvent.CloseClicked -> {
        awaitingDocumentSelection = true
      }
    }
  }

  interface ProofOfIdViewModelFactory {
    fun create(savedStateHandle: SavedStateHandle): ProofOfIdViewModel
  }
}
