/*
 * Parcelable pair of home and away integer scores.
 */
package com.jaldavex.core.challenge.domain.model.zenvaza

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinalScore(
    val home: Int,
    val away: Int
) : Parcelable
