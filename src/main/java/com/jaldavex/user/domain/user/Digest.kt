/*
 * Groups two Parcelable data variants under one sealed type, so a when over Digest must cover both
 * Tnc and Limits.
 */
package com.jaldavex.user.domain.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class Digest : Parcelable {
    @Parcelize data class Tnc(val id: String, val popupText: String) : Digest(), Parcelable
    @Parcelize data class Limits(
        val id: String,
        val isValidated: Boolean?,
        val createdAt: String?,
        val validatedAt: String?
    ) : Digest(), Parcelable
}
