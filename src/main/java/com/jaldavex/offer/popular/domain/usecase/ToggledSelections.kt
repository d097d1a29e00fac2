package com.jaldavex.offer.popular.domain.usecase

/**
 * As a data class, two snapshots with equal lists and options compare equal.
 */
data class ToggledSelections(
    val toggledSelectionIds: List<String>,
    val betOptions: BetOptions,
    val selectionsFromEditedBet: List<PelmeVoOddPickIdModel>,
)
