/*
 * Maps the v3 state DTO into the domain CashoutState and maps the domain state out to the v2 DTO.
 */
@file:JvmName("CashoutStateKt")

package com.jaldavex.androidsportmodule.domain.cashout.model

import com.jaldavex.data.cashout.v2.CashoutStateV2Dto
import com.jaldavex.data.cashout.v3.CashoutStateDto

/**
 * A missing cashOutStakeHash is stored as 0.
 */
fun CashoutStateDto.toDomain(): CashoutState = CashoutState(
    stakeId = stakeId,
    cashoutStakeHash = cashOutStakeHash ?: 0
)

fun CashoutState.toV2Dto(): CashoutStateV2Dto = CashoutStateV2Dto(
    stakeId = stakeId,
    cashoutStakeHash = cashoutStakeHash
)
