/*
 * Maps a PlaceCashout to a PlaceCashoutDto field by field, passing cashoutAmount as cashOutAmount
 * and converting each state to its v2 DTO.
 */
@file:JvmName("PlaceCashoutKt")

package com.jaldavex.androidsportmodule.domain.cashout.model

import com.jaldavex.data.cashout.v2.PlaceCashoutDto

fun PlaceCashout.toDto(): PlaceCashoutDto = PlaceCashoutDto(
    stakeId = stakeId,
    cashOutAmount = cashoutAmount,
    stakeAmountWithdrawn = stakeAmountWithdrawn,
    isTotalCashOut = isTotalCashOut,
    isLive = isLive,
    isPreliveOnLive = isPreliveOnLive,
    states = states?.map { it.toV2Dto() },
    encryptedDate = encryptedDate
)
