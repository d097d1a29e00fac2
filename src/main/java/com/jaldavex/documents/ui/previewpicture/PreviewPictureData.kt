/*
 * Carries the document type, validation data, captured file path and upload action between Android
 * components as a Parcelable.
 */
package com.jaldavex.documents.ui.previewpicture

import androidx.annotation.Keep
import com.jaldavex.core.documents.domain.model.DocumentType
import com.jaldavex.documents.domain.model.DocumentValidationModel
import app.documents2.DocumentUploadAction

@Keep
@kotlinx.parcelize.Parcelize
data class PreviewPictureData(
    val documentType: DocumentType,
    val documentData: DocumentValidationModel,
    val filePath: String,
    val uploadAction: DocumentUploadAction,
    val isBackSide: Boolean = false,
) : android.os.Parcelable
