/*
 * Bet mode and virtual-sport flag that travel with the toggled selection state.
 */
package com.jaldavex.offer.popular.domain.usecase

import betmode.BetMode

data class BetOptions(
    val betMode: BetMode,
    val shouldDisableVirtualSportSelections: Boolean
)
