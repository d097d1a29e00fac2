/*
 * Converts a refreshed-cashout transfer object into CashoutBetUpdated.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

import com.jaldavex.data.cashout.v2.CashoutBetUpdatedDto
import app.extensions.orFalse

/**
 * Unlike the CashoutBet mapping, a missing maximum becomes 0.0 rather than the stake. The
 * suspending reason stays a raw Int, which is 0 when absent.
 */
internal fun CashoutBetUpdatedDto.toDomain() = CashoutBetUpdated(
    isSuspended = isSuspended.orFalse(),
    cashoutSuspendingReason = cashOutSuspendingReason ?: 0,
    minimumCashoutable = minimumCashOutable ?: 0.0,
    maximumCashoutable = maximumCashOutable ?: 0.0,
    stake = stake ?: 0.0,
    potentialWinnings = potentialWinnings ?: 0.0
)
