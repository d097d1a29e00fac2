/*
 * Pairs a required prize label with an optional image URL.
 */
package com.jaldavex.core.challenge.domain.model.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengePrize(
    val imageUrl: String?,
    val label: String,
) : Parcelable
