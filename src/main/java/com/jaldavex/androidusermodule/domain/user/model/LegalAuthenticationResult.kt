/*
 * Parcelable legal authentication result whose two flags are nullable, so a missing value is kept
 * apart from false.
 */
package com.jaldavex.androidusermodule.domain.user.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LegalAuthenticationResult(
    val shouldCongratulateUser: Boolean?,
    val isAllowed: Boolean?
) : Parcelable
