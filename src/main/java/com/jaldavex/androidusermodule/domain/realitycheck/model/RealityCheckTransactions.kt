/*
 * Parcelable domain record of a reality check's winnings, losses and lastMvtId.
 */
package com.jaldavex.androidusermodule.domain.realitycheck.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RealityCheckTransactions(
    val winnings: Double,
    val losses: Double,
    val lastMvtId: Long,
) : Parcelable
