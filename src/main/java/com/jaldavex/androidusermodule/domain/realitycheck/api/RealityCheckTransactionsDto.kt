package com.jaldavex.androidusermodule.domain.realitycheck.api

import android.os.Parcelable
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckTransactions
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RealityCheckTransactionsDto(
    val winnings: Double,
    val losses: Double,
    val lastMvtId: Long,
) : Parcelable

/**
 * Copies each field as is; the DTO fields are non-null, so no fallback values are needed.
 */
fun RealityCheckTransactionsDto.toDomain() = RealityCheckTransactions(
    winnings = winnings,
    losses = losses,
    lastMvtId = lastMvtId
)
