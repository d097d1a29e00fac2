/*
 * Maps a CashoutResultDto to a CashoutResult by matching the integer type against the enum values
 * and defaulting missing fields.
 */
@file:JvmName("CashoutResultKt")

package com.jaldavex.androidsportmodule.domain.cashout.model

import com.jaldavex.data.cashout.v2.CashoutResultDto

/**
 * A resultType of 3 becomes OFFERCHANGED, and an unmatched value such as 7 falls back to
 * UNDEFINED. A null detailedResult becomes 0, and a null update stays null.
 */
fun CashoutResultDto.toDomain(): CashoutResult = CashoutResult(
    resultType = CashoutResultType.values().firstOrNull { it.value == resultType } ?: CashoutResultType.UNDEFINED,
    detailedResult = detailedResult ?: 0,
    cashoutUpdate = cashOutUpdate?.toDomain()
)
