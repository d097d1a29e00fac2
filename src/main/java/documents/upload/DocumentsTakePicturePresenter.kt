/*
 * Runs the document capture flow of a hosting screen: the user picks camera or gallery from the
 * action sheet in uiState, and the presenter asks the listener to open the camera or a file
 * picker, then compresses the returned picture and asks for its preview. The document type, the
 * validation model, the side being captured, the chosen action and the origin are kept in the
 * SavedStateHandle, so they come back when the screen is recreated. Call setDocumentUploadType
 * before any call that reads the type (showInstructions, handleAction, showPreview,
 * launchUploadAction). After a capture, hand the result to handleCameraResult, then call
 * processPendingFile to start compression and the preview.
 */
package documents.upload

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import app.actionsheet.ActionSheetItemViewState
import app.actionsheet.ActionSheetViewState
import app.documents2.DocumentUploadAction
import app.documents2.UploadDocumentTypeWithCamera
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.DocumentUploadType
import com.jaldavex.documents.domain.model.DocumentValidationModel
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import com.jaldavex.documents.manager.PictureCaptureManager
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData
import icons.IconResources
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import strings.DocumentsStringIds

class DocumentsTakePicturePresenter(
    private val appContext: Context,
    private val cameraManager: PictureCaptureManager,
    private val savedStateHandle: SavedStateHandle,
    private val listener: DocumentsTakePictureContract.DocumentsTakePictureListener,
    private val trackingScreenNameBack: String,
    private val trackingScreenNameFront: String,
) : DocumentsTakePictureContract {

    /**
     * Built once at construction: both labels are resolved from appContext then, so a later locale
     * change does not update them.
     */
    val uiState =
        ActionSheetViewState(
            items = listOf(
                ActionSheetItemViewState(
                    icon = IconResources.TAKE_PICTURE_ICON,
                    text = getStringResource(DocumentsStringIds.TAKE_PICTURE_TEXT),
                    action = ActionSheetAction.TakePictureAction,
                    automationTag = "DocumentsTakePictureItemView",
                ),
                ActionSheetItemViewState(
                    icon = IconResources.GET_PICTURE_ICON,
                    text = getStringResource(DocumentsStringIds.GET_PICTURE_TEXT),
                    action = ActionSheetAction.GetPictureAction,
                    automationTag = "DocumentsGetPictureItemView",
                ),
            ),
        )

    /**
     * Reading it before setDocumentUploadType, with nothing restored by init, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var documentUploadType: DocumentUploadType

    init {
        // Restores the document type kept in the saved state, if any
        savedStateHandle.get<DocumentUploadType>(KEY_DOCUMENT_UPLOAD_TYPE)?.let { documentUploadType = it }
    }

    /**
     * Assigning null is ignored, so the last stored model stays; clearValidationModel empties its
     * fields instead.
     */
    private var documentValidationModel: DocumentValidationModel?
        get() = savedStateHandle[KEY_DOCUMENT_VALIDATION_MODEL]
        set(value) {
            value?.let { savedStateHandle[KEY_DOCUMENT_VALIDATION_MODEL] = it }
        }

    /**
     * With no saved value this is false, so capture starts on the front side.
     */
    private var isBackSide: Boolean
        get() = savedStateHandle[KEY_DOCUMENT_IS_BACK_SIDE] ?: false
        set(value) { savedStateHandle[KEY_DOCUMENT_IS_BACK_SIDE] = value }

    private var uploadAction: DocumentUploadAction
        get() = savedStateHandle[KEY_DOCUMENT_UPLOAD_ACTION] ?: DocumentUploadAction.CAMERA
        set(value) { savedStateHandle[KEY_DOCUMENT_UPLOAD_ACTION] = value }

    /**
     * Only read here; with no saved value the origin is MY_ACCOUNT.
     */
    private val uploadOrigin: DocumentsUploadOrigin
        get() = savedStateHandle[KEY_DOCUMENT_UPLOAD_ORIGIN] ?: DocumentsUploadOrigin.MY_ACCOUNT

    /**
     * Stored in both the field and the saved state, so init can restore it after recreation.
     */
    fun setDocumentUploadType(type: DocumentUploadType) {
        documentUploadType = type
        savedStateHandle[KEY_DOCUMENT_UPLOAD_TYPE] = type
    }

    fun getDocumentUploadType() = documentUploadType

    /**
     * Does nothing when no model exists. Inside apply, names resolve against the model first, so
     * isBackSide here reaches the presenter's own property only if the model has no member of that
     * name; the same holds in clearValidationModel.
     */
    fun attachUploadFile(fileToUpload: String) {
        documentValidationModel?.apply {
            setDocumentFile(fileToUpload)
            isBackSide = true
            launchUploadAction()
        }
    }

    /**
     * Passes checkPermissions = false, while launchUploadAction builds OpenCamera without that
     * argument.
     */
    override fun showInstructions() {
        val takePictureData = buildTakePictureData(getDocumentUploadType().id)
        listener.onViewEffect(
            DocumentsViewEffect.OpenCamera(
                takePictureData = takePictureData,
                checkPermissions = false,
            ),
        )
    }

    /**
     * Both choices replace any stored model with a fresh one sized by whether the type has two
     * sides, then launch the chosen action; NoOpAction leaves all state as it was.
     */
    fun handleAction(action: ActionSheetAction) {
        when (action) {
            ActionSheetAction.NoOpAction -> Unit
            ActionSheetAction.TakePictureAction -> {
                documentValidationModel = DocumentValidationModel(getDocumentUploadType().id.hasTwoSides)
                uploadAction = DocumentUploadAction.CAMERA
                launchUploadAction()
            }
            ActionSheetAction.GetPictureAction -> {
                documentValidationModel = DocumentValidationModel(getDocumentUploadType().id.hasTwoSides)
                uploadAction = DocumentUploadAction.GALLERY
                launchUploadAction()
            }
        }
    }

    /**
     * Returns with no effect when no model is stored. The tracking name follows the side:
     * isBackSide true sends trackingScreenNameBack.
     */
    fun showPreview(filePath: String) {
        val model = documentValidationModel ?: return
        listener.onViewEffect(
            DocumentsViewEffect.OpenPreview(
                previewPictureData = PreviewPictureData(
                    documentType = getDocumentUploadType().id,
                    documentData = model,
                    filePath = filePath,
                    uploadAction = uploadAction,
                    isBackSide = isBackSide,
                ),
                origin = uploadOrigin,
                trackingScreenName = if (isBackSide) trackingScreenNameBack else trackingScreenNameFront,
            ),
        )
    }

    /**
     * The listener first learns the type, the camera flag (true for CAMERA, false for GALLERY) and
     * the side, then gets the effect to run.
     */
    fun launchUploadAction() {
        when (uploadAction) {
            DocumentUploadAction.CAMERA -> {
                listener.onUploadDocumentTypeWithCamera(
                    UploadDocumentTypeWithCamera(getDocumentUploadType().id, true, isBackSide),
                )
                val takePictureData = buildTakePictureData(getDocumentUploadType().id)
                listener.onViewEffect(DocumentsViewEffect.OpenCamera(takePictureData))
            }
            DocumentUploadAction.GALLERY -> {
                listener.onUploadDocumentTypeWithCamera(
                    UploadDocumentTypeWithCamera(getDocumentUploadType().id, false, isBackSide),
                )
                // The intent comes from cameraManager for the GALLERY action and may be null.
                listener.onViewEffect(DocumentsViewEffect.DisplayFileProvider(createUploadIntent()))
            }
        }
    }

    private fun createUploadIntent(): Intent? = cameraManager.createIntent(uploadAction)

    fun handleCameraResult(shouldLaunchAdditionalIntent: Intent?) {
        cameraManager.handleResult(shouldLaunchAdditionalIntent)
    }

    private fun getStringResource(@StringRes stringId: Int) = appContext.getString(stringId)

    /**
     * Returns null when no result was received or there is no temp file path; otherwise returns
     * the subscription, which the caller holds and disposes. With no observeOn, compression and
     * both callbacks run on an io thread, so listener effects reach the host from that thread.
     */
    fun processPendingFile(): Disposable? = if (cameraManager.resultReceived) {
        cameraManager.tempFilePath?.let { filePath ->
            Single.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(::createFileFromPath)
                .subscribe(::onImageFileReady, ::onFileError)
        }
    } else {
        null
    }

    /**
     * A null result from compressPicture becomes an IllegalStateException, which the subscription
     * routes to onFileError.
     */
    private fun createFileFromPath(filePath: String): File {
        return cameraManager.compressPicture(filePath) ?: error("The picture $filePath could not be compressed")
    }

    private fun onImageFileReady(fileFromPath: File) {
        val fileUri = fileFromPath.absolutePath
        showPreview(fileUri)
        // The camera manager is reset only after the preview has been requested.
        cameraManager.reset()
    }

    private fun onFileError(throwable: Throwable) {
        cameraManager.handleError(throwable)
    }

    /**
     * Keeps the model object but empties the captured sides and the identity number, so a new
     * capture starts from the front.
     */
    fun clearValidationModel() {
        documentValidationModel?.apply {
            documentFront = null
            documentBack = null
            identityNumber = null
            isBackSide = false
        }
    }

    /**
     * Builds the camera screen's title and instructions from the type and the current side;
     * isBackSide is also passed on to TakePictureData.
     */
    private fun buildTakePictureData(documentType: DocumentType): TakePictureData {
        val title: String
        val subtitle: String
        when (documentType) {
            // Two-sided types (identity card, resident card, ONECI attestation) add the side to
            // the title: an identity card on its back side gives the identity card text, then " -
            // ", then the back side text.
            DocumentType.IDENTITY_CARD -> {
                title =
                    getStringResource(DocumentsStringIds.IDENTITY_CARD) + " - " +
                        (
                            if (isBackSide) {
                                getStringResource(
                                    DocumentsStringIds.BACK_SIDE,
                                )
                            } else {
                                getStringResource(DocumentsStringIds.FRONT_SIDE)
                            }
                            )
                subtitle = getStringResource(DocumentsStringIds.IDENTITY_CARD_INSTRUCTIONS)
            }
            DocumentType.PASSPORT -> {
                title = getStringResource(DocumentsStringIds.PASSPORT)
                subtitle = getStringResource(DocumentsStringIds.PASSPORT_INSTRUCTIONS)
            }
            DocumentType.DRIVING_LICENCE -> {
                title = getStringResource(DocumentsStringIds.DRIVING_LICENCE)
                subtitle = getStringResource(DocumentsStringIds.DRIVING_LICENCE_INSTRUCTIONS)
            }
            DocumentType.RESIDENT_CARD -> {
                title =
                    getStringResource(DocumentsStringIds.RESIDENT_CARD) + " - " +
                        (
                            if (isBackSide) {
                                getStringResource(
                                    DocumentsStringIds.BACK_SIDE,
                                )
                            } else {
                                getStringResource(DocumentsStringIds.FRONT_SIDE)
                            }
                            )
                subtitle = getStringResource(DocumentsStringIds.RESIDENT_CARD_INSTRUCTIONS)
            }
            DocumentType.ONECI_ATTESTATION -> {
                title =
                    getStringResource(DocumentsStringIds.ONECI_ATTESTATION) + " - " +
                        (
                            if (isBackSide) {
                                getStringResource(
                                    DocumentsStringIds.BACK_SIDE,
                                )
                            } else {
                                getStringResource(DocumentsStringIds.FRONT_SIDE)
                            }
                            )
                subtitle = getStringResource(DocumentsStringIds.ONECI_ATTESTATION_INSTRUCTIONS)
            }
            // Address, bank and any type not listed share the default instructions; only their
            // titles differ.
            DocumentType.ADDRESS -> {
                title = getStringResource(DocumentsStringIds.ADDRESS)
                subtitle = getStringResource(DocumentsStringIds.DEFAULT_INSTRUCTIONS)
            }
            DocumentType.BANK -> {
                title = getStringResource(DocumentsStringIds.BANK)
                subtitle = getStringResource(DocumentsStringIds.DEFAULT_INSTRUCTIONS)
            }
            else -> {
                title = getStringResource(DocumentsStringIds.UNKNOWN_DOCUMENT)
                subtitle = getStringResource(DocumentsStringIds.DEFAULT_INSTRUCTIONS)
            }
        }
        return TakePictureData(title, subtitle, isBackSide)
    }

    /**
     * These keys name the saved state entries; renaming one loses its value on the next restore.
     */
    companion object {
        private const val KEY_DOCUMENT_UPLOAD_ACTION = "documentUploadAction"
        private const val KEY_DOCUMENT_IS_BACK_SIDE = "isDocumentBackSide"
        private const val KEY_DOCUMENT_UPLOAD_TYPE = "documentUploadType"
        private const val KEY_DOCUMENT_UPLOAD_ORIGIN = "documentUploadOrigin"
        private const val KEY_DOCUMENT_VALIDATION_MODEL = "documentValidationModel"
    }
}
