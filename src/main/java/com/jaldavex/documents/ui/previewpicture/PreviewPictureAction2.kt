package com.jaldavex.documents.ui.previewpicture

import com.jaldavex.documents.domain.model.DocumentUploadModel

/**
 * Events from the preview screen. Only the two Return cases carry a payload, and the returned
 * upload model may be null.
 */
sealed interface PreviewPictureAction2 {
    data object GoBackToDocumentsHome : PreviewPictureAction2

    data object GoBackToGetPicture : PreviewPictureAction2

    data object GoToLogin : PreviewPictureAction2

    data object GoToPopularBets : PreviewPictureAction2

    data class ReturnDocumentUploadModel(public val documentUploadModel: DocumentUploadModel?) : PreviewPictureAction2

    data class ReturnValidatedPicture(public val filePath: String) : PreviewPictureAction2
}
