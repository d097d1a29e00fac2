/*
 * Parcelable front and back files, sent as two uploads in order.
 */
package com.jaldavex.androidsportmodule.features.documents.upload

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentUploadTwoSides(val fileRecto: String, val fileVerso: String) : DocumentUploadModel()
