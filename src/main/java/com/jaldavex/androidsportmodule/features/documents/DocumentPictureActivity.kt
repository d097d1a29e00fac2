/*
 * Takes a user through photographing or picking document images, checking each one, and uploading
 * them; concrete subclasses supply the screen. openDocumentProvider seeds a validation model and
 * calls startCapture, which checks the camera permission and launches a camera-with-OCR or gallery
 * intent. An OCR result goes straight to startUpload. Any other result is flagged, and then in
 * onPostResume it is turned into a file off the main thread and opened in the validation dialog.
 * Validated paths collect in the validation model until it is complete and the upload dialog
 * starts, while discarded ones are deleted and captured again; the pending state is kept across
 * recreation through the instance-state bundle.
 */
package com.jaldavex.androidsportmodule.features.documents

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import app.shared.common.extensions.orFalse
import app.shared.common.extensions.showDialog
import app.shared.common.logging.ExceptionLogger
import app.shared.sport.R
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.features.documents.tiles.DocumentTileModel
import com.jaldavex.androidsportmodule.features.documents.tiles.DocumentTileView
import com.jaldavex.androidsportmodule.features.documents.upload.DocumentBottomSheetDialog
import com.jaldavex.androidsportmodule.features.documents.upload.DocumentUploadDialogActivity
import com.jaldavex.androidsportmodule.features.documents.validation.DocumentValidationDialogActivity
import com.jaldavex.androidsportmodule.features.documents.validation.DocumentValidationMapper
import com.jaldavex.androidsportmodule.features.documents.validation.DocumentValidationModel
import com.jaldavex.androidusermodule.core.helper.BitmapHelper
import com.jaldavex.androidusermodule.core.helper.FileStorageHelper
import com.jaldavex.androidusermodule.core.helper.OcrHelper
import com.jaldavex.androidusermodule.core.helper.PermissionHelper
import com.jaldavex.androidusermodule.core.helper.PickImageHelper
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentType
import com.jaldavex.androidusermodule.domain.user.document.api.DocumentUploadType
import com.jaldavex.user.regulation.RegulationManager
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Subclasses build and render tiles with buildTiles and renderTiles, assign uploadSheet, and start
 * a capture through openDocumentProvider.
 */
abstract class DocumentPictureActivity : JaldavexSportActivity(), ToolbarOwner {

    @Inject
    lateinit var regulationManager: RegulationManager

    @Inject
    lateinit var viewModel: DocumentViewModel

    @Inject
    lateinit var regulationBehavior: RegulationBehavior

    @Inject
    lateinit var ocrHelper: OcrHelper

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    /**
     * showUploadSheet does nothing while this is null, so tiles that open the sheet have no
     * visible effect until a subclass assigns it.
     */
    var uploadSheet: DocumentBottomSheetDialog? = null

    /**
     * Set by tile clicks and openDocumentProvider; startUpload and openValidation return early
     * while it is null.
     */
    var documentType: DocumentType? = null
    private var fromDocumentProvider = false
    /**
     * Created fresh for each document in openDocumentProvider and collects validated file paths;
     * deleteTempFiles clears it after a finished upload.
     */
    private var validationModel: DocumentValidationModel? = null
    private var uploadAction = UploadAction.CAMERA
    private var tempFile: File? = null
    /**
     * Only the path is saved in the instance state, and onPostResume reads the picture through
     * this path, not through tempFile.
     */
    private var tempFilePath: String? = null
    private var dataUri: Uri? = null
    /**
     * True when the picker result carried no data URI; it is passed on to the upload dialog.
     */
    private var isFromCamera = false
    /**
     * Marks a non-OCR picker result that is waiting to be processed in onPostResume.
     */
    private var hasData = false
    private var userToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is absent; it is only forwarded to the upload dialog.
        userToken = intent.extras?.getString("USER_TOKEN", null)
    }

    /**
     * onActivityResult only records the picked image, and the conversion runs here once the
     * activity is resumed and any saved state has been restored.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (!hasData) return
        val path = tempFilePath ?: return
        // The image is decoded on the io scheduler and validation is opened on the main thread;
        // bindToLifecycle ends the subscription with the activity's lifecycle.
        Single.just(path)
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map { readData: String -> getFileFromSource(readData, dataUri) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe({ file: File ->
                openValidation(file.absolutePath)
                // Clearing the pending data stops a later resume from opening validation again for
                // the same picture.
                resetState()
            }, this::handleTransformationError);
    }

    /**
     * Leaves validationModel and documentType untouched, because they must last across the capture
     * of several sides.
     */
    private fun resetState() {
        hasData = false
        dataUri = null
        tempFile = null
        tempFilePath = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The OCR permission check comes first; the camera request code relaunches the picker only
        // when every permission was granted, and a denial does nothing.
        if (ocrHelper.arePermissionAllowed(requestCode, permissions, grantResults)) {
            ocrHelper.initOCR(this)
        } else if (requestCode == CAMERA_PERMISSION_REQUEST
            && PermissionHelper.allAccessGranted(grantResults)
        ) {
            launchPicker()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PICK_INTENT -> if (resultCode == Activity.RESULT_OK) {
                // The OCR scanner returns both sides directly, so validation is skipped
                if (ocrHelper.isInitialized() && data?.extras != null) {
                    val result = ocrHelper.imageResult(data)
                    // Builds an already-filled model from the OCR result pair; hasTwoSides falls
                    // back to false when documentType is null.
                    validationModel = DocumentValidationModel(
                        documentType?.id?.hasTwoSides.orFalse(),
                        result.first,
                        result.second
                    )
                    startUpload()
                } else {
                    hasData = true
                    // The camera writes into the temp file and returns no URI, while the gallery
                    // returns one, so a null URI means the camera was used.
                    isFromCamera = data?.data === null
                    dataUri = data?.data
                }
            }
            // Temp files are deleted only on result code 2; any other upload result keeps them and
            // the model.
            DOCUMENT_UPLOAD -> if (resultCode == DOCUMENT_UPLOAD_FINISHED) {
                deleteTempFiles()
            }
            DOCUMENT_VALIDATION -> {
                // A result without a returned path is ignored whatever its result code.
                val filePath = data?.extras?.getString("ReturnFilePath") ?: return
                when (resultCode) {
                    VALIDATION_DISCARDED -> discardAndRetry(filePath)
                    VALIDATION_VALIDATED -> onFileValidated(filePath)
                }
            }
        }
    }

    /**
     * The keys saved here are read back one for one in onRestoreInstanceState; userToken is not
     * saved because onCreate reads it from the intent again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SAVE_KEY_HAS_DATA, hasData)
        outState.putString(SAVE_KEY_TEMP_FILE, tempFilePath)
        outState.putParcelable(SAVE_KEY_DATA_URI, dataUri)
        outState.putParcelable(SAVE_KEY_DOCUMENT_TYPE, documentType)
        outState.putParcelable(SAVE_KEY_UPLOADED_FILE_PATHS, validationModel)
        outState.putSerializable(SAVE_KEY_UPLOAD_ACTION, uploadAction)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        hasData = savedInstanceState.getBoolean(SAVE_KEY_HAS_DATA)
        tempFilePath = savedInstanceState.getString(SAVE_KEY_TEMP_FILE)
        dataUri = savedInstanceState.getParcelable(SAVE_KEY_DATA_URI)
        documentType = savedInstanceState.getParcelable(SAVE_KEY_DOCUMENT_TYPE)
        validationModel = savedInstanceState.getParcelable(SAVE_KEY_UPLOADED_FILE_PATHS)
        uploadAction = savedInstanceState.getSerializable(SAVE_KEY_UPLOAD_ACTION) as UploadAction
    }

    /**
     * Open for subclasses; it deletes every collected file and then drops the model, so the next
     * document starts empty.
     */
    protected open fun deleteTempFiles() {
        validationModel?.filePaths?.forEach {
            FileStorageHelper.deleteTempFile(File(it))
        }
        validationModel = null
    }

    private fun startUpload() {
        val type = documentType ?: return
        val model = validationModel ?: return
        // The mapper may return null, and then, as with a missing type or model, nothing is
        // uploaded and nothing is reported.
        val upload = DocumentValidationMapper.toUploadModel(model) ?: return
        startActivityForResult(
            DocumentUploadDialogActivity.buildIntent(this, type.id, userToken, upload, isFromCamera),
            DOCUMENT_UPLOAD
        )
    }

    private fun showUploadSheet() {
        uploadSheet?.showDialog(this, "DocumentBottomSheetDialog")
    }

    /**
     * A new temp file is requested before every launch, for the gallery too; if creation fails the
     * error is only logged and the camera intent becomes null.
     */
    private fun launchPicker() {
        try {
            tempFile = FileStorageHelper.getTempFile(this)
            tempFilePath = tempFile?.path
        } catch (e: FileStorageHelper.FileException) {
            timber.log.Timber.e(e)
        }
        // The camera intent carries the temp file, the OCR license key from the view model and the
        // document context so that the scanner can return both sides at once.
        val intent = when (uploadAction) {
            UploadAction.CAMERA -> tempFile?.let {
                PickImageHelper.getCameraIntentWithOcr(
                    this,
                    it,
                    viewModel.ocrLicenseKey(),
                    ocrHelper,
                    documentType,
                    fromDocumentProvider
                )
            }
            UploadAction.GALLERY -> PickImageHelper.getPickIntent()
        }
        // A null intent, such as a camera launch without a temp file, starts nothing.
        intent?.apply { startActivityForResult(this, PICK_INTENT) }
    }

    /**
     * Passes the current side and whether the recto is still pending, so the dialog validates the
     * right side.
     */
    private fun openValidation(path: String) {
        val type = documentType ?: return
        val model = validationModel ?: return
        startActivityForResult(
            DocumentValidationDialogActivity.buildIntent(
                this,
                path,
                type,
                model.currentSide,
                model.isRectoPending
            ), DOCUMENT_VALIDATION
        )
    }

    /**
     * The rejected picture is deleted and the capture is restarted for the same side, with the
     * same upload action.
     */
    private fun discardAndRetry(path: String) {
        FileStorageHelper.deleteTempFile(File(path))
        startCapture()
    }

    /**
     * Each validated path is added, and the capture loop goes on until the model reports
     * isComplete, then the upload starts; with no model the result is dropped.
     */
    private fun onFileValidated(path: String) {
        validationModel?.let {
            it.addFilePath(path)
            if (it.isComplete) {
                startUpload()
            } else {
                startCapture()
            }
        }
    }

    /**
     * When checkAndRequestPermissions returns false, the launch waits for
     * onRequestPermissionsResult; the gallery needs no permission here.
     */
    private fun startCapture() {
        when (uploadAction) {
            UploadAction.CAMERA -> if (PermissionHelper.checkAndRequestPermissions(
                    this,
                    CAMERA_PERMISSION_REQUEST,
                    Manifest.permission.CAMERA
                )
            ) {
                launchPicker()
            }
            else -> launchPicker()
        }
    }

    /**
     * A gallery URI is decoded into the temp path, and a null from that call falls back to reading
     * the path as a camera shot; both calls use the same size and quality limits.
     */
    @Throws(IOException::class)
    private fun getFileFromSource(readData: String, uri: Uri?): File {
        return if (uri != null) {
            BitmapHelper.getFileFromGallery(contentResolver, readData, uri, PICTURE_MAX_SIZE, PICTURE_QUALITY)
                ?: BitmapHelper.getFileFromCamera(readData, PICTURE_MAX_SIZE, PICTURE_QUALITY)
        } else {
            BitmapHelper.getFileFromCamera(readData, PICTURE_MAX_SIZE, PICTURE_QUALITY)
        }
    }

    /**
     * Every error is logged, but a CancellationException keeps the pending data, so the next
     * resume tries the conversion again.
     */
    private fun handleTransformationError(throwable: Throwable) {
        exceptionLogger.logException(throwable)
        if (throwable !is CancellationException) {
            resetState()
        }
    }

    /**
     * Entry point for a capture: it resets the collected paths with a new model sized by
     * hasTwoSides and records how to capture before starting.
     */
    protected fun openDocumentProvider(documentType: DocumentType, action: UploadAction, fromProvider: Boolean = false) {
        this.documentType = documentType
        validationModel = DocumentValidationModel(documentType.id.hasTwoSides)
        uploadAction = action
        fromDocumentProvider = fromProvider
        startCapture()
    }

    /**
     * Removes existing views first, so calling it again replaces the tiles instead of adding
     * duplicates.
     */
    protected fun renderTiles(tiles: List<DocumentTileModel>, container: ViewGroup) {
        container.removeAllViews()
        tiles.forEach {
            DocumentTileView.Factory.create(this, container).apply {
                model = it
                container.addView(this)
            }
        }
    }

    protected fun buildTiles(documentUploadTypes: List<DocumentUploadType>) =
        documentUploadTypes.map { buildTile(it) }

    /**
     * IDENTITY always navigates, and BANK navigates when bank information is enabled; every other
     * type shows the upload sheet and sets documentType in the same click, before the user can
     * choose anything in the sheet.
     */
    protected fun buildTile(type: DocumentUploadType): DocumentTileItem =
        when (type) {
            DocumentUploadType.IDENTITY -> DocumentTileItem(
                titleResId = R.string.docs_upload_id,
                icon = R.drawable.ic_documents_identity,
                onClickAction = {
                    mNavigator.openIdentityDocuments(this)
                }
            )
            DocumentUploadType.BANK -> DocumentTileItem(
                titleResId = R.string.docs_upload_bankdocument,
                icon = R.drawable.ic_documents_bank,
                onClickAction = {
                    if (viewModel.isBankInformationEnabled()) {
                        mNavigator.openBankInformation(this)
                    } else {
                        showUploadSheet()
                        documentType = DocumentType(
                            DocumentUploadType.BANK,
                            getString(R.string.documentstutorial_main_bank_title)
                        )
                    }
                }
            )
            DocumentUploadType.ADDRESS -> DocumentTileItem(
                titleResId = R.string.docs_proofofaddress,
                icon = R.drawable.ic_documents_address,
                onClickAction = {
                    showUploadSheet()
                    documentType = DocumentType(
                        DocumentUploadType.ADDRESS,
                        getString(R.string.docs_proofofaddress)
                    )
                }
            )
            // Only this tile is marked fromDocProvider.
            DocumentUploadType.OTHER -> DocumentTileItem(
                titleResId = R.string.documents_status_other,
                icon = R.drawable.ic_documents_other,
                fromDocProvider = true,
                onClickAction = {
                    showUploadSheet()
                    documentType = DocumentType(
                        DocumentUploadType.OTHER,
                        getString(R.string.documents_status_other)
                    )
                }
            )
            DocumentUploadType.CITIZEN_CARD -> DocumentTileItem(
                titleResId = R.string.docs_name_citizencard,
                onClickAction = {
                    showUploadSheet()
                    documentType = DocumentType(
                        DocumentUploadType.CITIZEN_CARD,
                        getString(R.string.docs_name_citizencard)
                    )
                }
            )
            DocumentUploadType.IDENTITY_CARD -> DocumentTileItem(
                titleResId = R.string.docs_name_idcard,
                onClickAction = {
                    showUploadSheet()
                    documentType = DocumentType(
                        DocumentUploadType.IDENTITY_CARD,
                        getString(R.string.docs_name_idcard)
                    )
                }
            )
            DocumentUploadType.PASSPORT -> DocumentTileItem(
                titleResId = R.string.docs_name_passport,
                onClickAction = {
                    showUploadSheet()
                    documentType = DocumentType(
                        DocumentUploadType.PASSPORT,
                        getString(R.string.docs_name_passport)
                    )
                }
            )
            DocumentUploadType.RESIDENT_CARD -> DocumentTileItem(
                titleResId = R.string.docs_name_residencePermit,
                onClickAction = {
                    showUploadSheet()
                    documentType = DocumentType(
                        DocumentUploadType.RESIDENT_CARD,
                        getString(R.string.docs_name_residencePermit)
                    )
                }
            )
            DocumentUploadType.DRIVING_LICENCE -> DocumentTileItem(
                titleResId = R.string.docs_name_driverslicense,
                onClickAction = {
                    showUploadSheet()
                    documentType = DocumentType(
                        DocumentUploadType.DRIVING_LICENCE,
                        getString(R.string.docs_name_driverslicense)
                    )
                }
            )
        }

    /**
     * Stored as a Serializable in the saved state.
     */
    enum class UploadAction {
        CAMERA, GALLERY
    }

    companion object {
        /**
         * Request codes must stay distinct from one another, because onActivityResult and
         * onRequestPermissionsResult dispatch on them.
         */
        private const val CAMERA_PERMISSION_REQUEST = 0

        private const val PICK_INTENT = 10
        private const val DOCUMENT_UPLOAD = 11
        private const val DOCUMENT_VALIDATION = 12

        /**
         * DOCUMENT_UPLOAD_FINISHED and VALIDATION_VALIDATED share the value 2, and the request
         * code tells which dialog returned it.
         */
        private const val DOCUMENT_UPLOAD_FINISHED = 2
        private const val VALIDATION_DISCARDED = 1
        private const val VALIDATION_VALIDATED = 2

        private const val SAVE_KEY_HAS_DATA = "hasDataSaveKey"
        private const val SAVE_KEY_TEMP_FILE = "fileSaveKey"
        private const val SAVE_KEY_DATA_URI = "dataSaveKey"
        private const val SAVE_KEY_DOCUMENT_TYPE = "documentTypeSaveKey"
        private const val SAVE_KEY_UPLOADED_FILE_PATHS = "documentUploadSaveKey"
        private const val SAVE_KEY_UPLOAD_ACTION = "uploadAction"

        /**
         * Both values are passed unchanged to each BitmapHelper call in getFileFromSource.
         */
        private const val PICTURE_MAX_SIZE = 5000000
        private const val PICTURE_QUALITY = 90
    }
}
