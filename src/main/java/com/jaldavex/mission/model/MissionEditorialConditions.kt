/*
 * Parcelable editorial texts for a mission's events and eligible bets.
 */
package com.jaldavex.mission.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MissionEditorialConditions(
    val events: String,
    val eligibleBets: String
) : Parcelable
