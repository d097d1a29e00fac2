/*
 * Holds the current odds, selection count, bet model, view state and flags that transitions read.
 */
package com.jaldavex.feature.alritor.ui

import bet.model.BetModel
import java.math.BigDecimal

internal data class CurrentState(
    val odds: BigDecimal,
    val numberOfSelections: Int,
    val currentAlriTor: BetModel,
    val viewState: AlriTorViewState,
    val isInsured: Boolean,
    val isDradalor: Boolean,
)
