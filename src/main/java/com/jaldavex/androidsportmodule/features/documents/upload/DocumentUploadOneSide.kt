/*
 * Parcelable single file, sent as one upload flagged true.
 */
package com.jaldavex.androidsportmodule.features.documents.upload

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentUploadOneSide(val file: String) : DocumentUploadModel()
