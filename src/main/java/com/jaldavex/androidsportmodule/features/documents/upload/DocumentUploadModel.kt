package com.jaldavex.androidsportmodule.features.documents.upload

import android.os.Parcelable

/**
 * Sealed parent of the two upload shapes, parcelable for intent extras.
 */
sealed class DocumentUploadModel : Parcelable
