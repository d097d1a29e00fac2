package documents.upload

import app.documents2.UploadDocumentTypeWithCamera

/**
 * The document capture flow (DocumentsTakePicturePresenter): the screens that host it listen to what it
 * asks them to show.
 */
interface DocumentsTakePictureContract {

    /** Opens the camera again with the current document's instructions. */
    fun showInstructions()

    interface DocumentsTakePictureListener {
        /** An effect (camera, file picker, preview) for the hosting screen to run. */
        fun onViewEffect(viewEffect: DocumentsViewEffect)

        /** The user chose how to take the current side of the document. */
        fun onUploadDocumentTypeWithCamera(uploadDocumentTypeWithCamera: UploadDocumentTypeWithCamera)
    }
}
