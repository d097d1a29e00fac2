/*
 * Lists the selections offered for a full team and which index starts chosen.
 */
package com.jaldavex.feature.myteam.ui

import jalvedor.model.MarketSelection

data class MyTeamEligibleSelectionsViewState(
    val selections: List<MyTeamEntry> = emptyList(),
    val defaultSelectionIndex: Int = 1
)
