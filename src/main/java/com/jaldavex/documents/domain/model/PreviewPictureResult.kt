/*
 * Parcelable results of a picture preview step, so they can travel in an Intent or Bundle; being
 * sealed, a when over them can cover all three cases.
 */
package com.jaldavex.documents.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PreviewPictureResult : Parcelable {

    @Parcelize
    data class RectoValidated(val filePath: String) : PreviewPictureResult

    @Parcelize
    data class Completed(val docUploadModel: DocumentUploadModel?) : PreviewPictureResult

    @Parcelize
    object Cancelled : PreviewPictureResult
}
