/*
 * Parcelable holder for an auth string, a context string and a Long expiry.
 */
package com.jaldavex.user.domain.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Token(
	val auth: String,
	val context: String,
	val expires: Long
) : Parcelable
