/*
 * Parcelable wrapper around one username string, so it can travel in bundles.
 */
package com.jaldavex.register.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UsernameValidation(val username: String): Parcelable
