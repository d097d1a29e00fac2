/*
 * Converts a CashoutUpdateDto by mapping each map value to its domain form and keeping the keys
 * unchanged.
 */
@file:JvmName("CashoutUpdateKt")

package com.jaldavex.androidsportmodule.domain.cashout.model

import com.jaldavex.data.cashout.v2.CashoutUpdateDto

fun CashoutUpdateDto.toDomain(): CashoutUpdate = CashoutUpdate(
    updatedCashoutBetUpdateds = updatedCashoutBetUpdateds.mapValues { entry -> entry.value.toDomain() }
)
