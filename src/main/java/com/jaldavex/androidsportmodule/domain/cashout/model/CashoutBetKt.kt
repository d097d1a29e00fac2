/*
 * Maps a cashout bet transfer object into CashoutBet, defaulting each missing field. Every detail
 * is mapped with the same scoreboard map. The numeric suspending-reason code is turned into its
 * enum, and isEnded only checks that ended-bet info is present.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

import com.jaldavex.androidsportmodule.domain.cashout.api.v3.CashoutBetDto
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutBet.SimpleCashoutSuspendingReason
import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import app.extensions.orFalse

/**
 * The maximum falls back to stake, then 0.0. For example, a null maximum with stake 10.0 gives
 * 10.0. isMultiple counts the raw details, so two entries give true.
 */
internal fun CashoutBetDto.toDomain(scoreboardsMap: MutableMap<Int, Scoreboard>) = CashoutBet(
    cashoutBetId = id ?: 0,
    isSuspended = isSuspended.orFalse(),
    isPreliveOnLive = isPreliveOnLive.orFalse(),
    isCashBack = isCashBack.orFalse(),
    minimumCashoutable = minimumCashOutable ?: 0.0,
    maximumCashoutable = maximumCashOutable ?: stake ?: 0.0,
    isLive = isLive.orFalse(),
    isEnded = endedBetInfo != null,
    stake = stake ?: 0.0,
    odds = odds ?: 0.0,
    potentialWinnings = potentialWinnings ?: 0.0,
    details = details?.map { it.toDomain(scoreboardsMap) }?.toMutableList() ?: mutableListOf(),
    simpleCashoutSuspendingReason = simpleCashOutSuspendingReason.toSimpleCashoutSuspendingReason(),
    isMultiple = (details?.size ?: 0) > 1,
    isMultiplusApplied = isMultiplusApplied.orFalse()
)

/**
 * Scans the enum values for the first whose dtoValue equals this code. When none matches, the
 * result is UNDEFINED.
 */
fun Int?.toSimpleCashoutSuspendingReason() = SimpleCashoutSuspendingReason.values().find { this == it.dtoValue } ?: SimpleCashoutSuspendingReason.UNDEFINED
