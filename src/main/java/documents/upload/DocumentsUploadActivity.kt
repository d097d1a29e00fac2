/*
 * Base activity for document upload screens that turns view-model effects into launches of the
 * camera, a picture preview or a file viewer, and hands each launch's result back to the view
 * model. onCreate subscribes to the effects, handleViewEffect picks the launcher, and the three
 * result callbacks read the returned extras and call the matching view-model method. Camera
 * permission answers come back through onRequestPermissionsResult, which asks the view model to
 * retry.
 */
package documents.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.LocalizedActivity
import app.format.PermissionUtils
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.camera.takepicture.TakePictureActivity
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import com.jaldavex.documents.domain.model.PreviewPictureResult
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity

abstract class DocumentsUploadActivity : LocalizedActivity() {

    /**
     * Subclasses supply the view model; each handler here calls it afresh instead of keeping a
     * reference.
     */
    abstract fun getViewModel(): DocumentsUploadViewModel<*>

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED; each routes its result to one handler below.
     */
    private val takePictureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onTakePictureResult(result) }

    private val fileDisplayLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onFileDisplayResult(result) }

    private val previewPictureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onPreviewPictureResult(result) }

    private fun onTakePictureResult(result: ActivityResult) {
        // Cancelling the camera reports a cancelled preview; a successful result with no
        // "PhotoPath" string, or any other result code, is ignored.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            getViewModel().onPreviewCancelled()
        } else if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.getString("PhotoPath")?.let {
                getViewModel().selectFile(it)
            }
        }
    }

    private fun onFileDisplayResult(result: ActivityResult) {
        // Only successful results reach the view model, with the returned intent passed on even if
        // null.
        if (result.resultCode == Activity.RESULT_OK) {
            getViewModel().onFileDisplayResult(result.data)
        }
    }

    private fun onPreviewPictureResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            getViewModel().onCameraCancelled()
        } else if (result.resultCode == Activity.RESULT_OK) {
            // A missing extras bundle ends the handler without finishing the activity.
            result.data?.extras?.let { extras ->
                val previewPictureResult = if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable("PreviewPictureResult", PreviewPictureResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<Parcelable>("PreviewPictureResult") as? PreviewPictureResult
                }
                // The elvis applies to the result of let, which is Unit whenever a result was
                // parsed, so finish runs only when the result is absent or of the wrong type;
                // Completed, for example, leaves the activity open.
                previewPictureResult?.let { validatedResult ->
                    when (validatedResult) {
                        is PreviewPictureResult.RectoValidated -> {
                            getViewModel().uploadFile(validatedResult.filePath)
                        }

                        is PreviewPictureResult.Completed -> {
                            // Nothing to do
                        }

                        is PreviewPictureResult.Cancelled -> {
                            // Nothing to do
                        }
                    }
                } ?: finish()
            }
        }
    }

    private fun getDocumentsUploadOrigin(): DocumentsUploadOrigin {
        // Falls back to MY_ACCOUNT when the launching intent has no extras or no "origin" entry.
        return intent.extras?.getParcelable("origin")
            ?: DocumentsUploadOrigin.MY_ACCOUNT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes after super.onCreate so effects the view model emits go to handleViewEffect.
        getViewModel().observeViewEffects(this) {
            handleViewEffect(it)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries only for this screen's request code and only when every requested permission was
        // granted; a denial leaves the flow stopped.
        if (requestCode == PERMISSIONS_REQUEST_ALL
            && PermissionUtils.allGranted(grantResults)
        ) {
            getViewModel().retry()
        }
    }

    private fun openCamera(takePictureData: TakePictureData) {
        val takePictureIntent = TakePictureActivity.createIntent(this, takePictureData)
        takePictureLauncher.launch(takePictureIntent)
    }

    private fun openPreview(openPreview: DocumentsViewEffect.OpenPreview) {
        val intent = PreviewPictureActivity.createIntent(
            context = this,
            previewPictureData = openPreview.previewPictureData,
            documentsUploadOrigin = getDocumentsUploadOrigin(),
            trackingScreenName = openPreview.trackingScreenName,
        )
        previewPictureLauncher.launch(intent)
    }

    private fun displayFile(intent: Intent?) {
        intent?.let { fileDisplayLauncher.launch(it) }
    }

    private fun handleViewEffect(viewEffect: DocumentsViewEffect) {
        when (viewEffect) {
            is DocumentsViewEffect.OpenCamera -> {
                if (viewEffect.checkPermissions) {
                    val permissionsRequired =
                        arrayOf(
                            Manifest.permission.CAMERA
                        )
                    // The camera opens directly only when the permission helper returns true;
                    // otherwise the flow resumes through onRequestPermissionsResult.
                    if (PermissionUtils.requestPermissionsFromActivity(this, PERMISSIONS_REQUEST_ALL, *permissionsRequired)) {
                        openCamera(viewEffect.takePictureData)
                    }
                } else {
                    openCamera(viewEffect.takePictureData)
                }
            }
            is DocumentsViewEffect.OpenPreview -> openPreview(viewEffect)
            is DocumentsViewEffect.DisplayFileProvider -> displayFile(viewEffect.intent)
        }
    }

    companion object {
        /**
         * Request code shared by the camera permission request and its result check.
         */
        private const val PERMISSIONS_REQUEST_ALL = 0
    }
}
