/*
 * Parcelable contract for upload payloads, each exposing an optional identity number.
 */
package com.jaldavex.documents.domain.model

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed interface DocumentUploadModel : Parcelable {
    val identityNumber: String?
}
