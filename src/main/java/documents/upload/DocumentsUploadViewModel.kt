/*
 * Base view model for document upload screens that forwards UI calls to one
 * DocumentsTakePicturePresenter and receives that presenter's callbacks as its listener.
 * Subclasses choose the view state type and implement setLoading. Effects from the presenter are
 * re-emitted as this view model's effects, and camera-or-file source choices are sent to
 * analytics. The presenter is built lazily on first use, with fixed tracking screen names for the
 * back and front validation screens.
 */
package documents.upload

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.documents.DocumentUploadAnalytics
import app.documents2.UploadDocumentTypeWithCamera
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.documents.manager.PictureCaptureManager
import documents.upload.DocumentsTakePictureContract.DocumentsTakePictureListener

abstract class DocumentsUploadViewModel<VS : Any>(
    appContext: Context,
    initialState: VS,
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: DocumentUploadAnalytics,
    cameraManager: PictureCaptureManager,
) : LifecycleBoundViewModel<VS, DocumentsViewEffect>(appContext, initialState, savedStateHandle),
    DocumentsTakePictureListener {

    /**
     * Built on first access rather than at construction; the lazy lambda captures the constructor
     * arguments and passes this view model as the listener.
     */
    private val lazyPresenter: DocumentsTakePicturePresenter by lazy {
        createPresenter(appContext, cameraManager, savedStateHandle, this)
    }

    override fun onResumeHook() {
        // Runs on each resume; when processPendingFile returns null, nothing is registered.
        presenter.processPendingFile()?.addPauseDisposable()
    }

    protected abstract fun setLoading(isLoading: Boolean)
    protected val presenter: DocumentsTakePicturePresenter
        get() = lazyPresenter

    fun onAction(action: ActionSheetAction) {
        // Clears the loading flag before the presenter handles the chosen action.
        setLoading(false)
        presenter.handleAction(action)
    }

    fun selectFile(filePath: String) {
        presenter.showPreview(filePath)
    }

    fun onCameraCancelled() {
        presenter.launchUploadAction()
    }

    fun onFileDisplayResult(data: Intent?) {
        presenter.handleCameraResult(data)
    }

    fun onPreviewCancelled() {
        presenter.clearValidationModel()
    }

    fun uploadFile(fileToUpload: String) {
        presenter.attachUploadFile(fileToUpload)
    }

    fun retry() {
        presenter.showInstructions()
    }

    private fun createPresenter(
        appContext: Context,
        cameraManager: PictureCaptureManager,
        savedStateHandle: SavedStateHandle,
        listener: DocumentsTakePictureListener
    ) = DocumentsTakePicturePresenter(
        appContext = appContext,
        cameraManager = cameraManager,
        savedStateHandle = savedStateHandle,
        listener = listener,
        trackingScreenNameBack = "Camera/Back/Validation",
        trackingScreenNameFront = "Camera/Front/Validation",
    )

    /**
     * Presenter callback: its effects reach the UI through this view model's effect stream.
     */
    override fun onViewEffect(viewEffect: DocumentsViewEffect) {
        emitEffect(viewEffect)
    }

    /**
     * Sends the chosen document type and whether the camera was the source.
     */
    override fun onUploadDocumentTypeWithCamera(uploadDocumentTypeWithCamera: UploadDocumentTypeWithCamera) {
        analyticsManager.trackDocumentSourceSelected(
            documentType = uploadDocumentTypeWithCamera.documentType,
            isCamera = uploadDocumentTypeWithCamera.withCamera
        )
    }

    companion object
}
