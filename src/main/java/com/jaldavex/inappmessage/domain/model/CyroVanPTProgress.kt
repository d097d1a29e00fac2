/*
 * Parcelable value for one progress step: its position, status, title and reward amount as text.
 */
package com.jaldavex.inappmessage.domain.model

import android.os.Parcelable
import inappmessage.ProgressStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class CyroVanPTProgress(
    val index: Int,
    val status: ProgressStatus,
    val title: String,
    val rewardAmount: String
) : Parcelable
