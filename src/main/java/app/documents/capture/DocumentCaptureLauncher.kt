/*
 * Turns document view effects from a register screen into activity launches and routes each result
 * back to a DocumentCaptureListener. Four result launchers are registered when the instance is
 * built: picture taking, the preview activity, an arbitrary intent supplied by an effect, and the
 * camera permission. Nothing launches until observeEffects is called. Each effect picks a
 * launcher, and each launcher's callback parses its result and calls one listener method.
 */
package app.documents.capture

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.LifecycleAwareBase
import app.documents2.TakePictureResult
import app.format.PermissionUtils
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.camera.takepicture.TakePictureActivity
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import com.jaldavex.documents.domain.model.PreviewPictureResult
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import documents.upload.DocumentsViewEffect

/**
 * Owns the Android Intent launching for document capture.
 *
 * Responsibilities:
 *  - Register the four ActivityResultLaunchers used for photo capture
 *    (TakePictureActivity, the file provider intent, PreviewPictureActivity,
 *    and the runtime CAMERA permission)
 *  - Observe DocumentsViewEffect emitted by the ViewModel and launch the matching intent
 *  - Process intent results and forward them to [DocumentCaptureListener]
 */
class DocumentCaptureLauncher(
    private val fragment: LifecycleAwareBase,
    private val delegate: DocumentCaptureListener,
    private val viewModel: BaseRegisterFragment<*, *>
) {
    companion object

    private val takePictureLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handlePhotoResult(it) }

    /**
     * Used for the intent carried by a DisplayFileProvider effect; its results are parsed by
     * handlePreviewResult.
     */
    private val previewLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handlePreviewResult(it) }

    /**
     * Launches PreviewPictureActivity through launchPreviewPicture; its results are parsed by
     * handleCameraResult.
     */
    private val previewPictureLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleCameraResult(it) }

    private val permissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { onPermissionResult(it) }

    fun observeEffects() {
        viewModel.observeViewEffects(fragment) { handleEffect(it) }
    }

    /**
     * A cancel is forwarded as PreviewPictureResult.Cancelled. An OK result without data, or
     * without a PreviewPictureResult extra, is dropped, and any other result code is ignored.
     */
    private fun handleCameraResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_CANCELED -> delegate.onPreviewResult(PreviewPictureResult.Cancelled)
            Activity.RESULT_OK -> {
                val intent = activityResult.data ?: return
                // From API 33 the typed getParcelable is used. Earlier versions fall back to the
                // untyped call with a safe cast, so a value of another type also ends in the early
                // return.
                val result = intent.extras?.let { extras ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable(
                            "PreviewPictureResult",
                            PreviewPictureResult::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable<Parcelable>("PreviewPictureResult") as? PreviewPictureResult
                    }
                } ?: return
                delegate.onPreviewResult(result)
            }
        }
    }

    private fun handlePreviewResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is forwarded, and its data may still be null.
            delegate.onIntentResult(activityResult.data)
        }
    }

    /**
     * The when yields the value to forward: a cancel becomes TakePictureResult.Empty, and an OK
     * with a PhotoPath extra becomes Captured with that path. Missing data, a missing path or any
     * other code returns before the listener is called.
     */
    private fun handlePhotoResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_CANCELED -> TakePictureResult.Empty
            Activity.RESULT_OK -> {
                val intent = activityResult.data ?: return
                val photoPath: String = intent.extras
                    ?.getString("PhotoPath") ?: return
                TakePictureResult.Captured(photoPath)
            }
            else -> return
        }.let { delegate.onTakePictureResult(it) }
    }

    private fun handleEffect(effect: Any) {
        when (effect) {
            is DocumentsViewEffect.OpenCamera -> {
                // When the utility reports the camera as authorized, the picture is taken at once.
                // Otherwise nothing launches here; the utility is handed requestPermissions as its
                // way to ask, and the flow continues only through onPermissionResult.
                if (effect.checkPermissions) {
                    val authorized = PermissionUtils.requestPermissionsFromFragment(
                        fragment, { requestPermissions(it) }, Manifest.permission.CAMERA
                    )
                    if (authorized) launchTakePicture(effect.takePictureData)
                } else {
                    launchTakePicture(effect.takePictureData)
                }
            }
            is DocumentsViewEffect.DisplayFileProvider -> effect.intent?.let(::startShareIntent)
            is DocumentsViewEffect.OpenPreview -> {
                launchPreviewPicture(effect.previewPictureData, effect.trackingScreenName)
            }
        }
    }

    private fun requestPermissions(permissions: Array<String>) {
        permissionLauncher.launch(permissions)
    }

    private fun launchTakePicture(data: TakePictureData) {
        val context: Context = fragment.requireContext()
        takePictureLauncher.launch(TakePictureActivity.createIntent(context, data))
    }

    private fun launchPreviewPicture(data: PreviewPictureData, origin: String) {
        val context: Context = fragment.requireContext()
        // The upload origin is always REGISTER here, while the effect's tracking screen name is
        // passed as the origin string.
        previewPictureLauncher.launch(
            PreviewPictureActivity.createIntent(
                context,
                data,
                DocumentsUploadOrigin.REGISTER,
                origin
            )
        )
    }

    private fun onPermissionResult(map: Map<String, Boolean>) {
        // Only an explicit grant of CAMERA calls retry; a denial or an absent entry does nothing
        // further.
        if (map[Manifest.permission.CAMERA] == true) delegate.retry()
    }

    private fun startShareIntent(intent: Intent) {
        previewLauncher.launch(intent)
    }
}
