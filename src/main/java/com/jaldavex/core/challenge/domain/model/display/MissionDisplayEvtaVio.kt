/*
 * Holds a title, an optional body and a BetStatus, passed as a Parcelable.
 */
package com.jaldavex.core.challenge.domain.model.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.challenges.BetStatus

@Parcelize
data class MissionDisplayEvtaVio(
    val title: String,
    val body: String?,
    val status: BetStatus,
) : Parcelable
