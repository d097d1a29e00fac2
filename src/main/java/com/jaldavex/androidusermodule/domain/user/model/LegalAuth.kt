/*
 * Parcelable domain wrapper around one optional legal authentication result; @Parcelize generates
 * its parcel code.
 */
package com.jaldavex.androidusermodule.domain.user.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LegalAuth(
    val legalAuthenticationResult: LegalAuthenticationResult?
) : Parcelable
