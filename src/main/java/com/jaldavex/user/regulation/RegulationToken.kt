/*
 * Pairs a token string with a Status, and is Parcelable so it can be passed between Android
 * components.
 */
package com.jaldavex.user.regulation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegulationToken(
    val token: String,
    val status: Status
) : Parcelable {
   /**
    * Each constant's value holds its string form, which differs from the Kotlin constant name.
    */
   enum class Status(val value: String) {
        REDIRECT_TO_REGULATION_PAGE("RedirectToRegulationPage"),
        REDIRECT_TO_DOCUMENT_POPUP("RedirectToDocumentPopup")
    }
}
