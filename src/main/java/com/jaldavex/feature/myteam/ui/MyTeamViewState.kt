package com.jaldavex.feature.myteam.ui

import betting2.Visibility
import sports.Player

/**
 * Defaults give the initial screen: no players, default balance sheet, dialog hidden.
 */
data class MyTeamViewState(
   val players: List<Player> = emptyList(),
   val bottomSheetViewState: BalanceViewState = BalanceViewState(),
   val dialogViewState: Visibility = Visibility.Gone
)
