package com.jaldavex.offer.popular.domain.usecase

/**
 * As a data class, two snapshots with equal lists and options compare equal.
 */
data class ToggledSelections(
    val toggledSelectionIds: List<String>,
    val betOptions: BetOptions,
    /** Ids of the selections of the bet being edited; empty outside EDIT_BET mode. */
    val selectionsFromEditedBet: List<String>,
)
