/*
 * Defaults to zero selections, an Empty model, the DEFAULT state and both flags false. The zero
 * count lets the first-bet transitions match.
 */
package com.jaldavex.feature.alritor.ui

import bet.model.BetModel
import app.extensions.zeroAmount
import java.math.BigDecimal

data class PreviousState(
    val previousOdds: BigDecimal = zeroAmount,
    val previousNumberOfSelections: Int = 0,
    val previousAlriTor: BetModel = BetModel.Empty,
    val previousProcessState: AlriTorVariant = AlriTorVariant.DEFAULT,
    val previousBetIsInsured: Boolean = false,
    val previousBetIsDradalor: Boolean = false,
)
