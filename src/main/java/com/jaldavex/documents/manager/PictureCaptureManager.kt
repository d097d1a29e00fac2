/*
 * Holds the state of one picture capture from the camera or the gallery and then shrinks the
 * picture through ImageResizer. createIntent makes a temp file and the launch intent, handleResult
 * stores the returned URI, and compressPicture resizes with a 5,000,000-byte limit and JPEG
 * quality 90. reset and handleError clear the stored file and URI between attempts. State lives in
 * fields, so calls for one capture must not interleave with another.
 */
package com.jaldavex.documents.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.documents2.DocumentUploadAction
import app.format.IntentFactory
import app.format.ImageResizer
import build.constants.AppBuildConstants
import com.jaldavex.sdk.helpers.FileStorageHelper
import error.logging.ErrorReporter
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import timber.log.Timber

class PictureCaptureManager @Inject constructor(
    private val context: Context,
    private val appBuildConstants: AppBuildConstants,
    private val exceptionLogger: ErrorReporter
) {
    var resultReceived: Boolean = false
        private set
    private var hasNoData: Boolean = false
    private var resultUri: Uri? = null
    var tempFilePath: String? = null
        private set
    private var tempFile: File? = null

    /**
     * For a package named a.b this yields a.b.provider.
     */
    private fun getFileProviderAuthority(): String = appBuildConstants.packageName + ".provider"

    fun reset() {
        resultReceived = false
        resultUri = null
        tempFile = null
        tempFilePath = null
    }

    fun handleResult(intent: Intent?) {
        resultReceived = true
        // A null intent or one without data leaves resultUri null, so compressPicture goes
        // straight to the file path.
        hasNoData = intent == null || intent.data == null
        resultUri = intent?.data
    }

    fun createIntent(uploadAction: DocumentUploadAction): Intent? {
        // A temp file is made for both actions; on FileException the error is only logged and no
        // exception reaches the caller.
        try {
            val file = FileStorageHelper.createTempImageFile(context)
            tempFile = file
            tempFilePath = file?.path
        } catch (e: FileStorageHelper.FileException) {
            Timber.e(e)
        }
        return when (uploadAction) {
            // Camera gives null when there is no temp file for it to write into.
            DocumentUploadAction.CAMERA -> tempFile?.let {
                IntentFactory.createCameraIntent(context, it, getFileProviderAuthority())
            }
            DocumentUploadAction.GALLERY -> IntentFactory.createFilePickerIntent()
        }
    }

    fun handleError(t: Throwable) {
        exceptionLogger.report(t)
        // A cancellation is reported but keeps the stored file and URI; any other error clears
        // them.
        if (t !is CancellationException) {
            reset()
        }
    }

    // Prefers the picked content URI, falls back to the file path.
    fun compressPicture(filePath: String): File? {
        resultUri?.let { uri ->
            val file = ImageResizer.resizeUriToPath(
                context.contentResolver,
                filePath,
                uri,
                MAX_PICTURE_SIZE_BYTES,
                JPEG_QUALITY
            )
            if (file != null) {
                return file
            }
        }
        return ImageResizer.resizeFilePath(filePath, MAX_PICTURE_SIZE_BYTES, JPEG_QUALITY)
    }

    companion object {
        /**
         * 5,000,000 bytes is about 4.77 MiB.
         */
        private const val MAX_PICTURE_SIZE_BYTES = 5000000
        private const val JPEG_QUALITY = 90
    }
}
