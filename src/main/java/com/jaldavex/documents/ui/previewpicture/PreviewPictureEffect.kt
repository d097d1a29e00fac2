/*
 * Effects of the picture preview screen: four data objects that carry nothing, and two results
 * that hand back a nullable upload model or a file path.
 */
package com.jaldavex.documents.ui.previewpicture

import com.jaldavex.documents.domain.model.DocumentUploadModel

sealed interface PreviewPictureEffect {
    data object GoBackToDocumentsHome : PreviewPictureEffect

    data object GoBackToGetPicture : PreviewPictureEffect

    data object GoToLogin : PreviewPictureEffect

    data object GoToPopularBets : PreviewPictureEffect

    data class ReturnDocumentUploadModel(public val documentUploadModel: DocumentUploadModel?) : PreviewPictureEffect

    data class ReturnValidatedPicture(public val filePath: String) : PreviewPictureEffect
}
