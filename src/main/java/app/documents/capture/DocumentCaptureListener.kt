package app.documents.capture

import android.content.Intent
import app.documents2.TakePictureResult
import com.jaldavex.documents.domain.model.PreviewPictureResult

/**
 * The sign-up document step behind a [DocumentCaptureLauncher]: it gets the results of the
 * screens the launcher opened.
 */
interface DocumentCaptureListener {
    /** The picture screen's answer. */
    fun onTakePictureResult(takePictureResult: TakePictureResult)

    /** The preview screen's answer (validated, completed or cancelled). */
    fun onPreviewResult(previewPictureResult: PreviewPictureResult)

    /** The file picker's answer. */
    fun onIntentResult(data: Intent?)

    /** The camera permission was granted: the capture starts again. */
    fun retry()
}
