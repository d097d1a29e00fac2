/*
 * Parcelable wrapper holding a single flag saying whether the pseudo is available.
 */
package com.jaldavex.register.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UsernameAvailable(val isPseudoAvailable: Boolean): Parcelable
