/*
 * One-shot commands from the view model to the upload activity: open the camera, open a picture
 * preview, or show a file through an intent that may be null.
 */
package documents.upload

import android.content.Intent
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData

interface DocumentsViewEffect {

    data class OpenCamera(
        val takePictureData: TakePictureData,
        val checkPermissions: Boolean = true
    ) : DocumentsViewEffect

    data class OpenPreview(
        val previewPictureData: PreviewPictureData,
        val origin: DocumentsUploadOrigin,
        val trackingScreenName: String
    ) : DocumentsViewEffect

    data class DisplayFileProvider(val intent: Intent?) : DocumentsViewEffect
}
