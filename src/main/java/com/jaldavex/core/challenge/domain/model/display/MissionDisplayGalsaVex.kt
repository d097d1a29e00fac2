/*
 * Pairs a required title and body as a Parcelable display value.
 */
package com.jaldavex.core.challenge.domain.model.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MissionDisplayGalsaVex(
    val title: String,
    val body: String,
) : Parcelable
