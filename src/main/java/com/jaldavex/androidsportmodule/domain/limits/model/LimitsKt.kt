/*
 * Converts the server limits DTO into the domain Limits model.
 */
@file:JvmName("LimitsKt")

package com.jaldavex.androidsportmodule.domain.limits.model

import com.jaldavex.androidsportmodule.domain.limits.api.LimitsDto

/**
 * Missing values become 0, so absent limits get a NULL_ERROR status.
 */
fun LimitsDto.toDomain() = Limits(
    amountToKeep = amountToKeep ?: 0,
    weeklyCurrentBet = weeklyCurrentBet ?: 0f,
    weeklyCurrentDeposit = weeklyCurrentDeposit ?: 0f,
    weeklyMaxBet = weeklyMaxBet ?: 0,
    weeklyMaxDeposit = weeklyMaxDeposit ?: 0,
    withdrawThreshold = withdrawThreshold ?: 0
)
